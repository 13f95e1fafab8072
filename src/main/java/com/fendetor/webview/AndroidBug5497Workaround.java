/*
 * On every global layout pass, compares the bottom of the visible window area with the root view
 * height. When the gap looks like a soft keyboard, it sets the content's first child to the
 * visible height; otherwise it sets it back to the full root height.
 */
package com.fendetor.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面里adjustResize不起作用：软键盘弹出时按可见区域调整内容高度，避免网页输入框被遮挡
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private int usableHeightPrevious;

    public AndroidBug5497Workaround(Activity activity) {
        // Only the first child of the content frame is resized; if there is no child, no listener
        // is added.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Layouts where the visible bottom has not changed are skipped, so the requestLayout below
        // does not start another resize on every pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Example: a root height of 2000 and a visible bottom of 1200 give a difference of
            // 800, which is above 2000/4 = 500, so the height becomes 1200; a difference of 100
            // keeps the height at 2000.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 高度差超过屏幕的1/4认为是软键盘弹出
            mChildOfContent.getLayoutParams().height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightSansKeyboard - heightDifference : usableHeightSansKeyboard;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
