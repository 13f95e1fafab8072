package com.zenvotia.common.common;

import android.app.Activity;
import android.app.Dialog;

/**
 * 公共常量
 */
public class Constant {

    /**
     * 请求加载框的对话框类型，由App设置；为null时用默认加载框
     */
    public static Class<Dialog> loadingLibraryClass;

    //登录失败的resultCode
    public static final int ACTIVITY_RESULT_LOGIN_FAILED = Activity.RESULT_FIRST_USER + 1;

    //分享失败的resultCode
    public static final int ACTIVITY_RESULT_SHARE_FAILED = Activity.RESULT_FIRST_USER + 2;
}
