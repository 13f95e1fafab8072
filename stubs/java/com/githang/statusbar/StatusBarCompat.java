// Stand-in for StatusBarCompat (com.githang:status-bar-compat, not served on Maven Central): sets
// the status bar colour through the activity's Window and clears the action bar container's top margin.
package com.githang.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    /**
     * 去掉 ActionBar 容器的上边距，没有该 view 时不处理
     */
    public static void resetActionBarContainerTopMargin(Window window, int containerId) {
        View container = window.findViewById(containerId);
        if (container != null && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            if (params.topMargin != 0) {
                params.topMargin = 0;
                container.setLayoutParams(params);
            }
        }
    }
}
