/*
 * Thin wrapper over android.util.Log. Every method replaces a null or empty tag with the default
 * tag and prints a null message as the text "null" instead of failing.
 */
package com.zenvotia.common.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具，tag为空时用默认tag
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    public static void debug(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    /**
     * 输出到日志面板(logcat)
     */
    public static void infoLogView(String tag, String msg) {
        // Behaves exactly like info; infoLogView, infoMemory and errorMemory differ from info and
        // error only by name.
        Log.i(tag(tag), String.valueOf(msg));
    }

    /**
     * 需要留意的信息
     */
    public static void infoMemory(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    /**
     * 需要留意的错误
     */
    public static void errorMemory(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }
}
