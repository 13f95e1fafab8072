// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): a header view shown above
// the content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /**
     * @return 刷新完成后头部停留的毫秒数
     */
    int onFinish(RefreshLayout layout, boolean success);
}
