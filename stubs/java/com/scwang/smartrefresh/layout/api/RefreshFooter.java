// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): footer type named by the
// multi-purpose listener; the stand-in layout loads more without a footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();
}
