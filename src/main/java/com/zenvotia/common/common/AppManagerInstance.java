/*
 * Keeps a process-wide stack of weakly referenced activities: addActivity pushes onto it and
 * removeActivity prunes it, with the last pushed entry as the top. Weak references let a destroyed
 * activity be collected even if removeActivity was never called, and each removal also drops any
 * entries already cleared this way.
 */
package com.zenvotia.common.common;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity栈，栈顶为当前页面
 */
public class AppManagerInstance {

    private static final AppManagerInstance instance = new AppManagerInstance();

    private final Stack<Reference<Activity>> activityStack = new Stack<>();

    public static AppManagerInstance getInstance() {
        return instance;
    }

    public Stack<Reference<Activity>> getAllActivity() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * 移除该Activity，已回收的引用一并清掉
     */
    public void removeActivity(Activity activity) {
        // Iteration and removal run under the stack's own lock, the same monitor that Stack's
        // synchronized methods use.
        synchronized (activityStack) {
            Iterator<Reference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity item = iterator.next().get();
                if (item == null || item == activity) {
                    iterator.remove();
                }
            }
        }
    }
}
