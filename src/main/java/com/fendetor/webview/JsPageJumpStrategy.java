/*
 * Base for per-page handlers used by the web view activity: parseInfo reads a page's JSON and
 * returns a boolean, and jump2 carries out the jump for a given type, reporting share actions
 * through the listener. Subclasses also get a helper that starts a WeChat payment from pay info.
 */
package com.fendetor.webview;

import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.business.weixin.presenter.WXPresenter;
import com.fendetor.http.rsp.PPayInfoEntity;

import org.json.JSONObject;

/**
 * 将每个页面的具体跳转实现统一到一个方法中
 */

public abstract class JsPageJumpStrategy {

    protected void startWeChatPay(MutualWebViewActivity context, PPayInfoEntity payInfoEntity){
        // The WeChat manager is created on each call before its presenter is read.
        WXManager.createInstance(new WxInfo("YOUR_WECHAT_APP_ID","wechat_sdk"));
        WXPresenter wxPresenter = WXManager.getWXPresenter();
        if(null != wxPresenter){
            // With no presenter nothing happens; when wxPay returns false the user sees a toast
            // saying the pay request parameters failed validation.
            if(!wxPresenter.wxPay(payInfoEntity.getPayInfoBean())){
                context.showToast("微信支付请求参数校验失败~");
            }
        }

    }

    /**
     * 解析各个页面的数据格式
     * @param jsonObject
     */
    public abstract boolean parseInfo(JSONObject jsonObject);

    /**
     * 跳到对应的页面
     * @param activity
     * @param type
     * @param listener
     */
    public abstract void jump2(MutualWebViewActivity activity, int type, IJsCallBackListener listener);

}
