/*
 * Converts dp to pixels using the app's display density.
 */
package com.zenvotia.common.utils;

import com.zenvotia.common.base.BaseApplication;

/**
 * 尺寸转换
 */
public class DensityUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(float dpValue) {
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28.
        return (int) (dpValue * density + 0.5f);
    }
}
