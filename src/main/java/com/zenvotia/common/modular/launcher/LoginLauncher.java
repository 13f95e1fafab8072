/*
 * Opens the login route through ARouter with the given intent flags. From an Activity the page is
 * started for a result; from any other context, such as the application, it is a plain start.
 */
package com.zenvotia.common.modular.launcher;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 打开登录页
 */
public class LoginLauncher {

    private static final String PATH_LOGIN = "/loginModule/act/login";

    //从Activity打开时的requestCode，结果在onActivityResult中返回
    private static final int REQUEST_CODE_LOGIN = 1;

    public static void launcherLogin(Context context, int flags) {
        Postcard postcard = ARouter.getInstance().build(PATH_LOGIN).withFlags(flags);
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, REQUEST_CODE_LOGIN);
        } else {
            postcard.navigation(context);
        }
    }
}
