/*
 * Application entry that initializes global state, registers itself on the default EventBus and
 * runs most of the app setup in doBackground. On a new install that setup waits for an
 * InitAppEvent; otherwise onCreate runs it directly. doBackground registers modules, loads login
 * info, adds the account interceptor, sets up payment and preferences, installs an activity
 * lifecycle logger and posts the data loads through Global.postRunnale. The business type and
 * report key are supplied to BaseReportApplication.
 */
package com.fendetor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.common.Global;
import com.zenvotia.account.base.AccountRetro;
import com.zenvotia.common.modular.ModuleManager;
import com.zenvotia.paylib.PayManager;
import com.zenvotia.report.base.BaseReportApplication;
import com.zenvotia.webview.util.CookieUtils;
import com.fendetor.api.interceptor.HzBaseInterceptor;
import com.fendetor.manager.DataManager;
import com.fendetor.manager.HawkCfgManager;
import com.fendetor.manager.LoginManager;
import com.fendetor.splash.InitAppEvent;
import com.fendetor.splash.InstalledVersionManager;
import com.util.SDLog;
import com.util.SharedPreferenceUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MApp extends BaseReportApplication {

    /**
     * Runtime class name, used as the tag in the lifecycle log.
     */
    private final String TAG = getClass().getSimpleName();
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        Global.init(getApplicationContext());
        // Registration must precede the InitAppEvent, since for a new install that event is the
        // only path into doBackground.
        EventBus.getDefault().register(this);
        ModuleManager.getInstance().addModule("WebViewModule");

        if (!InstalledVersionManager.getInstance().isNewInsall()) {
            doBackground();
        }
    }

    /**
     * Delivered on the main thread, so doBackground runs on the main thread on both paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void onInitAppData(InitAppEvent event) {
        doBackground();
    }


    private void doBackground() {
        ModuleManager.getInstance().addModule("LoginModule");
        ModuleManager.getInstance().addModule("WebViewModule");

        LoginManager.getInstance().loadInfo();

        /*
         * 账号模块注册拦截器
         */
        AccountRetro.addAccountInterceptor(new HzBaseInterceptor());

        // 收银台网页（paylib）的微信支付
        PayManager.getInstance(getApplicationContext(), "YOUR_WECHAT_APP_ID");

        SharedPreferenceUtils.initialize(getApplicationContext());

        closeAndroidPDialog();

        regestActivityLifeCallBack();

        // delayTask and the cookie clearing share one try, so an exception from delayTask skips
        // destroyWebCookie; errors are only printed.
        try {
            delayTask();
            CookieUtils.destroyWebCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void delayTask() {
        // The four loads run in this order inside a single posted runnable instead of directly in
        // doBackground.
        Global.postRunnale(()->{
            DataManager.getInstance().loadHomeCache();
            HawkCfgManager.getInstance().loadHawkInfo();
            DataManager.getInstance().loadWorkInfo();
            DataManager.getInstance().loadGlobalCfgList();
        });
    }

    @Override
    public BIZ getBiz() {
        return BIZ.BIZ_HU_ZHU;
    }

    /**
     * Works through hidden framework classes by reflection: it sets mHiddenApiWarningShown to true
     * on the current ActivityThread, marking the hidden-API warning as already shown. Each lookup
     * has its own try, so a failure in the first does not skip the second.
     */
    private void closeAndroidPDialog(){
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void regestActivityLifeCallBack(){
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                        // Of all the callbacks only onActivityResumed acts; it logs each resumed
                        // activity.
                        SDLog.d(TAG, "[onActivityResumed] activity:" + activity);

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

    }

    /**
     * Collects descendants depth-first, each child before its own children. Example: a root
     * holding A (which contains A1) and B yields [A, A1, B]; the root is excluded and a
     * non-ViewGroup gives an empty list.
     */
    private List<View> getAllChildViews(View view){
        List<View> allChild = new ArrayList<>();
        if (view instanceof ViewGroup){
            ViewGroup vp = (ViewGroup) view;
            for (int i=0; i<vp.getChildCount();i++){
                View viewChild = vp.getChildAt(i);
                allChild.add(viewChild);
                allChild.addAll(getAllChildViews(viewChild));
            }
        }
        return allChild;

    }

    // zenvotia report上报使用的appKey
    @Override
    public String getReportAppKey() {
        // App key handed to the report base class.
        return "YOUR_REPORT_APP_KEY";
    }
}
