/*
 * Holds one lazily built PayManager whose WXPresenter is the shared entry point for WeChat calls.
 * getInstance stores the context and app id in static fields and shows a toast when either is
 * empty; getWXPresenter reuses those stored values.
 */
package com.zenvotia.paylib;

import android.content.Context;
import android.widget.Toast;

import com.zenvotia.paylib.presenter.WXPresenter;
import com.zenvotia.paylib.utils.StringFUtil;

public class PayManager {

    static String wxAppId;
    static Context appContext;

    private PayManager(String wxAppId) {
        wxPresenter = new WXPresenter(appContext, wxAppId);
    }

    private WXPresenter wxPresenter;

    private static class SingletonInner {
        /**
         * The holder class is initialized on first access, so the presenter is built with the
         * context and app id of the first getInstance call; later calls change the static fields
         * but not this presenter.
         */
        private static PayManager instance = new PayManager(wxAppId);
    }

    public static PayManager getInstance(Context context, String wxAppId) {
        PayManager.wxAppId = wxAppId;
        PayManager.appContext = context;

        if (StringFUtil.isEmpty(PayManager.wxAppId)) {
            Toast.makeText(context, "paylib wxappId cannot be Null!", Toast.LENGTH_SHORT).show();
        }

        if (PayManager.appContext == null) {
            Toast.makeText(context, "paylib Context cannot be Null!", Toast.LENGTH_SHORT).show();
        }

        if (SingletonInner.instance == null) {
            Toast.makeText(context, "paylib cannot be instantiated!", Toast.LENGTH_SHORT).show();
        }

        return SingletonInner.instance;
    }

    public static WXPresenter getWXPresenter() {
        return getInstance(appContext, wxAppId).wxPresenter;
    }

}
