/*
 * Finds the topmost activity that is still alive in the shared activity stack.
 */
package com.zenvotia.common.common;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.Stack;

/**
 * Activity栈的静态入口
 */
public class AppManager {

    /**
     * 当前（栈顶）Activity，栈为空时返回null
     */
    public static Activity currentActivity() {
        Stack<Reference<Activity>> stack = AppManagerInstance.getInstance().getAllActivity();
        // Locks the stack object during the scan. Collected entries are skipped: with [A, B] where
        // B has been cleared, A is returned.
        synchronized (stack) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity != null) {
                    return activity;
                }
            }
        }
        return null;
    }
}
