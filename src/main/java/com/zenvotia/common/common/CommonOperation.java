/*
 * Handles an expired login by logging the code, clearing both stored tokens, then opening the
 * login page from the current activity, or from the application context when there is no activity.
 */
package com.zenvotia.common.common;

import android.content.Context;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.modular.launcher.LoginLauncher;
import com.zenvotia.common.utils.LogUtils;

/**
 * 公共操作
 */
public class CommonOperation {

    private static final String TAG = "CommonOperation";

    /**
     * 登录失效的错误码：清除token并跳转登录页
     */
    public static void logoutOperate(int code) {
        LogUtils.info(TAG, "logoutOperate code:" + code);
        TokenManager.getInstance().clearToken();
        Context context = AppManager.currentActivity();
        LoginLauncher.launcherLogin(context != null ? context : BaseApplication.getInstance(), 0);
    }
}
