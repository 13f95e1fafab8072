/*
 * Starts a WeChat payment for monthly-payment sign-up, using parameters the page sends. parseInfo
 * only keeps the JSON object. jump2 copies the WeChat pay fields into a PayInfoBean, registers a
 * payment source with PayController, sets up the WeChat manager and asks its presenter to pay. No
 * server call is made here, so every pay field must already be in the page message.
 */
package com.fendetor.webview.method;

import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.business.weixin.presenter.WXPresenter;
import com.fendetor.pay.controller.PayController;
import com.fendetor.pay.entity.PaySrcEntity;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.util.SdToast;

import org.json.JSONObject;

/**
 * 月缴开通，区别于全年缴费
 */

public class GotoPayMonthMethod extends JsPageJumpStrategy {

    private JSONObject jsonObj;

    @Override
    public boolean parseInfo(JSONObject object) {
        if (object != null) {
            this.jsonObj = object;
            return true;
        }
        return false;
    }

    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener listener) {
        wxPayNormalSinging(jsonObj);
    }

    /**
     * optString turns missing keys into empty strings, so an incomplete message still reaches
     * wxPay, and a false result from it is shown as a toast.
     */
    private void wxPayNormalSinging(JSONObject json) {
        if (json != null) {
            try {
                String jsonStr = json.toString();
                PayInfoEntity.PayInfoBean payInfoBean = new PayInfoEntity.PayInfoBean();
                JSONObject param;
                param = new JSONObject(jsonStr);
                payInfoBean.setTimeStamp(param.optString("timeStamp"));
                payInfoBean.setPackageValue(param.optString("packageValue"));
                payInfoBean.setAppId(param.optString("appId"));
                payInfoBean.setSign(param.optString("sign"));
                payInfoBean.setPrepayId(param.optString("prepayId"));
                payInfoBean.setPartnerId(param.optString("partnerId"));
                payInfoBean.setNonceStr(param.optString("nonceStr"));
                payInfoBean.setOrderString(param.optString("orderString"));
                // The payment source is registered with type 1 and amount 0 before the pay call,
                // whether or not that call later succeeds.
                PaySrcEntity entity = new PaySrcEntity();
                entity.type = 1;
                entity.amt = 0;
                PayController.getInstance().addPaySrcEntity(entity);

                // The WeChat manager is created on every call with a fixed WxInfo. If
                // getWXPresenter still returns null, nothing happens and no message is shown.
                WXManager.createInstance(new WxInfo("WX_APP_ID_PLACEHOLDER", "wechat_sdk"));
                WXPresenter presenter = WXManager.getWXPresenter();
                if (presenter != null) {
                    boolean b = presenter.wxPay(payInfoBean);
                    if (!b) {
                        SdToast.showNormal("微信支付请求参数校验失败~");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
