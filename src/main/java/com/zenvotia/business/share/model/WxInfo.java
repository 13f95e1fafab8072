/*
 * Carries the appId and auth state from WXManager.createInstance through WXPresenter into
 * WXHelper's constructor.
 */
package com.zenvotia.business.share.model;

/**
 * 微信注册信息
 */
public class WxInfo {
    /**
     * 微信开放平台的 appId
     */
    public String appID;
    /**
     * 授权登录请求带的 state，微信原样带回
     */
    public String reqState;

    public WxInfo(String appID, String reqState) {
        this.appID = appID;
        this.reqState = reqState;
    }
}
