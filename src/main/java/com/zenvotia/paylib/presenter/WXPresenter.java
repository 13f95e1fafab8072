/*
 * Presenter that forwards payment and entrust-web requests to a WXHelper built from the given
 * context and app id.
 */
package com.zenvotia.paylib.presenter;

import android.content.Context;

import com.zenvotia.paylib.base.BPresenter;
import com.zenvotia.paylib.entity.PayInfoEntity;

public class WXPresenter extends BPresenter {

    private WXHelper wxHelper;

    /**
     * WXHelper throws on an empty appId, so constructing this presenter fails the same way.
     */
    public WXPresenter(Context context, String appId) {
        wxHelper = new WXHelper(context, appId);
    }

    public void entrustWeb(String url) {
        wxHelper.entrustweb(url);
    }

    public void wxPay(PayInfoEntity.PayInfoBean payInfoEntity) {
        wxHelper.wxPay(payInfoEntity);
    }

    public void clear() {
        if (null != wxHelper) {
            wxHelper = null;
        }
    }

    public boolean wxInstalled() {
       return wxHelper.wxInstalled();
    }
}
