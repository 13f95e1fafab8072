/*
 * Acts as the presenter of the payment page: it loads the URL, copies the launch cookies to each
 * domain, and routes bridge calls by method name to WeChat payment, WeChat entrust signing,
 * Alipay, or the page's verification answer. It also stores the page callback name that the
 * activity uses in callJs, and it fades out the progress bar when loading finishes. WeChat calls
 * go through PayManager's shared presenter and are skipped when WeChat is not installed.
 */
package com.zenvotia.paylib;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.zenvotia.paylib.base.BPresenter;
import com.zenvotia.paylib.entity.PayInfoEntity;
import com.zenvotia.paylib.utils.CookieUtil;
import com.zenvotia.paylib.utils.StringFUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayWebPresenter extends BPresenter<PayWebActivity> implements PayWebContract.Presenter {

    /**
     * Set by the bridge from common.cbFuncName; it stays null until the page sends one, and while
     * it is null callJs reports resType 4.
     */
    public String cbFuncName;

    @Override
    public void loadUrl(String url) {
        getView().webView.loadUrl(url);
    }

    @Override
    public void setCookieMap(String[] domain, Map<String, String> cookieMap) {
        if (domain == null || domain.length <= 0){
            return;
        }

        // Every domain gets the same map. For domains ["a.com","b.com"], both keys point at one
        // cookie map, and a repeated domain keeps a single entry.
        Map<String, Map<String, String>> domainCookies = new HashMap<>();
        for (String perDomain: domain){
            domainCookies.put(perDomain, cookieMap);
        }

        if (getView() != null) {
            CookieUtil.syncWebCookie(getView(), domainCookies);
        }
    }

    public void jsDistribute(String method, JSONObject jsonObject) {
        // Unknown method names fall through and do nothing; wxPay and wxSigningPay share one
        // handler.
        switch (method) {
            case "wxPay":
            case "wxSigningPay":
                wxPayNormalSinging(jsonObject);
                break;
            case "wxSignedPay":
                if (jsonObject != null) {
                    String applyUrl = jsonObject.optString("applyUrl");
                    if (!StringFUtil.isEmpty(applyUrl)) {
                        entrustweb(applyUrl);
                    }
                }
                break;
            case "aliPay":
                if (jsonObject != null) {
                    String orderString = jsonObject.optString("orderString");
                    if (!StringFUtil.isEmpty(orderString)) {
                        if (getView() != null) {
                            getView().runAliPay(orderString);
                        }
                    }
                }
                break;
            case "appPayQueryRS":
                if (jsonObject != null) {
                    // optString yields an empty string when result is absent, and onQueryRS treats
                    // that as a failed verification (resType 4).
                    String result = jsonObject.optString("result");
                    if (getView() != null) {
                        getView().onQueryRS(result);
                    }
                }
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wxPayNormalSinging(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // Missing keys become empty strings through optString, not nulls.
                String json = jsonObject.toString();
                PayInfoEntity.PayInfoBean payEntity = new PayInfoEntity.PayInfoBean();
                JSONObject payJsonObject = new JSONObject(json);
                payEntity.setTimeStamp(payJsonObject.optString("timeStamp"));
                payEntity.setPackageValue(payJsonObject.optString("packageValue"));
                payEntity.setAppId(payJsonObject.optString("appId"));
                payEntity.setSign(payJsonObject.optString("sign"));
                payEntity.setPrepayId(payJsonObject.optString("prepayId"));
                payEntity.setPartnerId(payJsonObject.optString("partnerId"));
                payEntity.setNonceStr(payJsonObject.optString("nonceStr"));
                payEntity.setOrderString(payJsonObject.optString("orderString"));
                // If WeChat is not installed, nothing is sent and the page gets no reply.
                if (PayManager.getWXPresenter().wxInstalled()) {
                    PayManager.getWXPresenter().wxPay(payEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 代扣
     */
    public void entrustweb(String applyUrl) {
        // Same install check as the payment path; applyUrl is passed to WeChat unchanged.
        if (PayManager.getWXPresenter().wxInstalled()) {
            PayManager.getWXPresenter().entrustWeb(applyUrl);
        }
    }

    /**
     * Jumps the bar to 100 before fading it, so it visibly completes even when progress stopped
     * short.
     */
    public void finishOperation() {
        if (getView().scheduleProgressBar == null) {
            return;
        }

        getView().scheduleProgressBar.setNormalProgress(100);
        hideProgressWithAnim();
    }

    private void hideProgressWithAnim() {
        AnimationSet animationSet = getDismissAnim();
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the bar's layout space, so the page below does
                // not shift.
                getView().scheduleProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getView().scheduleProgressBar.startAnimation(animationSet);
    }

    private AnimationSet getDismissAnim() {
        // A single alpha fade from fully opaque to transparent over 1000 ms.
        AnimationSet animationSet = new AnimationSet(getView(), null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);

        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }
}
