/*
 * Logging calls with all-empty bodies, so d and e record nothing, and isDebug is never read here.
 */
package com.util;

/**
 * Desc: 日志打印类
 * <p>
 */

public class SDLog {
    public static final boolean isDebug = false;

    public static final void d(String tag, String message) {
    }

    public static final void e(String tag, String message) {
    }

    public static final void e(String tag, Throwable obj) {
    }
}
