// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): the states the stand-in
// layout passes through while pulling, refreshing and loading more.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    Refreshing,
    RefreshFinish,
    Loading,
    LoadFinish
}
