/*
 * getChildPos adds up the left and top offsets of a view and of each ancestor below parent, then
 * writes x and y into loc[0] and loc[1]. When loc has four slots, a measured width and height go
 * into loc[2] and loc[3]. While x is greater than the screen width, the width is subtracted from
 * it. With a null parent, the walk goes up to the topmost View and a negative x is moved up by one
 * screen width.
 */
package com.common.views;

import android.view.View;

import com.common.Global;
import com.zenvotia.common.utils.DisplayUtils;

/**
 * View工具类
 */
public class ViewUtils {

    public static void getChildPos(View view, View parent, int[] loc) {
        // loc needs at least two slots; otherwise the method returns and changes nothing.
        if (loc == null || loc.length < 2) {
            return;
        }
        int x = 0;
        int y = 0;

        while (view.getParent() != null) {
            x += view.getLeft();
            y += view.getTop();

            if (view.getParent() == parent) {
                // Example with a screen width of 1080: x 2300 becomes 1220 and then 140. An x
                // equal to 1080 is kept, because the test is strictly greater.
                while (x > DisplayUtils.getInstance(Global.getContext()).getScreenWidth()) {
                    x -= DisplayUtils.getInstance(Global.getContext()).getScreenWidth();
                }
                loc[0] = x;
                loc[1] = y;

                if (loc.length >= 4) {
                    loc[2] = view.getMeasuredWidth();
                    loc[3] = view.getMeasuredHeight();
                }
                break;
            }

            try {
                view = (View) view.getParent();

                // The size slots are overwritten at each step up. They end up holding the size of
                // the child directly under parent, or of the last ancestor reached.
                if (loc.length >= 4) {
                    loc[2] = view.getMeasuredWidth();
                    loc[3] = view.getMeasuredHeight();
                }
            } catch (ClassCastException e) {
                // A parent that is not a View ends the walk at the topmost View reached.
                break;
            }
        }

        // If parent is not null and is never found among the ancestors, loc[0] and loc[1] keep
        // their earlier values.
        if (parent == null) {
            while (x > DisplayUtils.getInstance(Global.getContext()).getScreenWidth()) {
                x -= DisplayUtils.getInstance(Global.getContext()).getScreenWidth();
            }
            // Example with a screen width of 1080: an x of -200 becomes 880.
            loc[0] = x < 0 ? x + DisplayUtils.getInstance(Global.getContext()).getScreenWidth() : x;
            loc[1] = y;
        }
    }

}
