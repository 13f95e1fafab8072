/*
 * Thin layer over one WXHelper built from WxInfo that adds a not-installed toast to login and
 * payment; entrustWeb passes straight through to the helper.
 */
package com.zenvotia.business.weixin.presenter;

import com.zenvotia.business.R;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.SdToast;

/**
 * 微信登录与支付，由 WXManager 持有
 */
public class WXPresenter {

    private WXHelper wxHelper;

    public WXPresenter(WxInfo wxInfo) {
        wxHelper = new WXHelper(wxInfo.appID, wxInfo.reqState);
    }

    /**
     * 是否安装了微信，不提示
     */
    public boolean wxInstalled() {
        return wxHelper.isWXAppInstalled();
    }

    /**
     * 微信授权登录，未安装微信时提示
     */
    public void loginWX() {
        if (!wxInstalled()) {
            showUninstall();
            return;
        }
        wxHelper.sendAuth();
    }

    /**
     * 微信支付；参数校验不通过返回 false，未安装微信时提示并返回 true
     */
    public boolean wxPay(PayInfoEntity.PayInfoBean payInfoBean) {
        // The request is built and, if checkArgs passes, sent before installation is checked. Bad
        // arguments return false with no toast; good arguments with WeChat present return true;
        // good arguments without WeChat show the toast and still return true.
        boolean checked = wxHelper.wxPay(payInfoBean);
        if (checked && !wxInstalled()) {
            showUninstall();
        }
        return checked;
    }

    /**
     * 委托代扣签约
     */
    public void entrustWeb(String url) {
        wxHelper.entrustWeb(url);
    }

    private void showUninstall() {
        // The message text comes from the social_wx_uninstall string resource, read through the
        // application instance.
        SdToast.showNormal(BaseApplication.getInstance().getString(R.string.social_wx_uninstall));
    }
}
