/*
 * Holds the one WXPresenter the app uses for WeChat login and payment, built from the WxInfo
 * passed to createInstance.
 */
package com.zenvotia.business.weixin;

import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.presenter.WXPresenter;

/**
 * 对外使用微信登录、支付的入口。只有第一次 createInstance 生效，之前 getWXPresenter 返回 null。
 */
public class WXManager {

    private static volatile WXManager instance;

    private WXPresenter wxPresenter;

    private WXManager(WxInfo wxInfo) {
        wxPresenter = new WXPresenter(wxInfo);
    }

    /**
     * Double-checked locking on the volatile field builds a single manager even with concurrent
     * callers; later calls are ignored, whatever WxInfo they pass.
     */
    public static void createInstance(WxInfo wxInfo) {
        if (instance == null) {
            synchronized (WXManager.class) {
                if (instance == null) {
                    instance = new WXManager(wxInfo);
                }
            }
        }
    }

    public static WXPresenter getWXPresenter() {
        return instance == null ? null : instance.wxPresenter;
    }
}
