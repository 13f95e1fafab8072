/*
 * Lifecycle callbacks that keep AppManagerInstance's activity stack in step with activity creation
 * and destruction, and report each start and stop to BaseApplication. Resume, pause and state
 * saving are ignored.
 */
package com.zenvotia.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.AppManagerInstance;

/**
 * 全局Activity生命周期回调：维护Activity栈，并把启动/停止转给BaseApplication
 */
public class ActivityLifecycleTaskCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities are added on creation, so the stack follows creation order;
        // AppManager.currentActivity treats the last live entry as the top.
        AppManagerInstance.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BaseApplication.getInstance().hasActivityStart();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Unlike the start report, the stop report passes the activity itself.
        BaseApplication.getInstance().hasActivityStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removal on destroy keeps finished activities out of the stack.
        AppManagerInstance.getInstance().removeActivity(activity);
    }
}
