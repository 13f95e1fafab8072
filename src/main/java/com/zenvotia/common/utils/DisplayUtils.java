/*
 * Lazily created singleton that reads the screen width from the application context's display
 * metrics.
 */
package com.zenvotia.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DisplayUtils {

    private static DisplayUtils instance;

    private final Context context;

    private DisplayUtils(Context context) {
        // The application context is kept instead of the one passed in, so the singleton holds no
        // activity; later calls to getInstance ignore their argument.
        this.context = context.getApplicationContext();
    }

    public static synchronized DisplayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DisplayUtils(context);
        }
        return instance;
    }

    /**
     * 屏幕宽度(px)
     */
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
