package com.zenvotia.webview.common;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 打开网页
 */
public class WebViewUtils {

    /**
     * 通过路由打开 web 页（/webViewModule/act/start），非 Activity 的 context 由 ARouter 加 NEW_TASK
     */
    public static void startWebView(Context context, String url, String title) {
        ARouter.getInstance().build("/webViewModule/act/start")
                .withString("key_web_view_url", url)
                .withString("key_web_view_title", title)
                .navigation(context);
    }
}
