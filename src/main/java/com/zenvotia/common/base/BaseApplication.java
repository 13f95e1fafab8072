/*
 * Base application that stores a static instance and installs MultiDex while the base context
 * attaches. In the main process only, onCreate sets up ARouter, a global activity lifecycle
 * callback, an RxJava global error handler and a Logger adapter; other processes log and skip all
 * of this. The lifecycle callback is registered at most once and can be removed again. Memory and
 * terminate events are only logged together with the process id.
 */
package com.zenvotia.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.zenvotia.common.ActivityLifecycleTaskCallbacks;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.Utils;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 必须继承自此类
 */
public abstract class BaseApplication extends Application {
    private final String TAG = BaseApplication.class.getSimpleName();

    /**
     * Assigned at the start of onCreate, so getInstance returns null until the application's
     * onCreate has run.
     */
    private static BaseApplication instance;

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;//全局Activity生命周期回调


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogUtils.info(TAG, "onCreate() " + toString() + "pid:" + android.os.Process.myPid());

        // This check keeps the router, callback, error handler and logger setup out of the app's
        // other processes.
        if (Utils.isAppMainProcess()) {
            LogUtils.debug(TAG, "isAppMainProcess");
            //启动模块
            ARouter.init(this);

            initActivityLifecycleCallbacks();

            setRxJavaErrorHandler();

            initLogger();

        } else {
            LogUtils.debug(TAG, "非主进程，不进行初始化");
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can be
        // loaded once onCreate starts; subclasses can override installMultiDex to change this
        // step.
        installMultiDex();
    }

    private void setRxJavaErrorHandler() {
        // Replaces RxJava's global handler for errors that no subscriber can receive, such as
        // errors after disposal. The full stack trace goes to both LogUtils.error and
        // LogUtils.infoLogView instead of being rethrown.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.error(null, "Rx异常:  " + Log.getStackTraceString(throwable));
                LogUtils.infoLogView(null, "Rx异常:  " + Log.getStackTraceString(throwable));
            }
        });
    }

    protected void installMultiDex() {
        MultiDex.install(this);
    }

    private void initLogger() {
        // Hides thread info and caller method lines and uses an empty tag.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                .methodCount(0)         // (Optional) How many method line to show. Default 2
                .methodOffset(7)        // (Optional) Hides internal method calls up to offset. Default 5
                .tag("")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build();
        // isLoggable returns false for every priority and tag, so this adapter prints nothing.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    //-----------------------------Activity生命周期任务的回调控制--------------------------------//

    public void initActivityLifecycleCallbacks() {
        // This guard means repeated calls register only one ActivityLifecycleTaskCallbacks
        // instance.
        if (activityLifecycleCallbacks != null) {
            return;
        }
        activityLifecycleCallbacks = new ActivityLifecycleTaskCallbacks();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public void unregisterActivityLifecycleCallbacks() {
        if (activityLifecycleCallbacks == null) {
            return;
        }

        // Clearing the field lets a later initActivityLifecycleCallbacks call register a new
        // instance.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        activityLifecycleCallbacks = null;
    }

    public void hasActivityStart() {

    }

    public void hasActivityStop(Activity activity) {

    }
    //----------------------------Activity生命周期任务的回调控制 end--------------------------------//


    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.info(TAG, "onLowMemory()" + toString() + "pid:" + android.os.Process.myPid());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtils.info(TAG, "onTerminate()" + toString() + "pid:" + android.os.Process.myPid());
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.info(TAG, "onTrimMemory()" + toString() + "pid:" + android.os.Process.myPid());
    }

    private static void enabledStrictMode() {
    }

    public void onDestroyApplication() {
    }

    /**
     * Public key constant; this class never reads it.
     */
    public static final String KEY_IP_PROXY = "ip_proxy_setting";
}
