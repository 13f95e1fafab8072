/*
 * Wraps the WeChat OpenSDK API for one app id. The constructor creates the IWXAPI and registers
 * it. wxPay copies the payment fields of a PayInfoBean into a PayReq and sends it, and entrustweb
 * opens a URL in WeChat's web view. Both send methods first call wxInstalled, which shows a long
 * toast and returns false when the WeChat app is absent, so nothing is sent in that case.
 */
package com.zenvotia.paylib.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.paylib.entity.PayInfoEntity;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXHelper {

    private IWXAPI api;

    Context context;

    /**
     * @param context
     * @param appId
     */
    public  WXHelper(Context context, String appId){

        // Fails fast on a null or empty appId, and no API object is created in that case.
        if(TextUtils.isEmpty(appId)){
            throw  new RuntimeException("Wechat's appId or appSecret is empty!");
        }
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        // Registration must happen before any sendReq call on this api.
        api.registerApp(appId);

    }
    public void wxPay(PayInfoEntity.PayInfoBean response2) {
        if (!wxInstalled()) return;
        PayReq req = new PayReq();
        req.appId = response2.getAppId();
        req.partnerId =response2.getPartnerId();
        req.prepayId = response2.getPrepayId();
        req.nonceStr = response2.getNonceStr();
        req.timeStamp =response2.getTimeStamp();
        req.packageValue = response2.getPackageValue();
        req.sign = response2.getSign();
        api.sendReq(req);
    }


    /**
     * 委托代扣
     * @param url
     */
    public void entrustweb(String url) {
        if (!wxInstalled()) return;
        OpenWebview.Req req = new OpenWebview.Req();
        req.url =url;
        api.sendReq(req);
    }

    public boolean wxInstalled() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
