/*
 * Wraps one IWXAPI instance, registered with the app id at construction, and turns each operation
 * into a WeChat SDK request sent through it. The operations are auth login with the stored state,
 * payment from PayInfoBean fields, an in-WeChat web page for entrusted payment, a web-page share
 * and a mini program launch. Only wxPay and share report whether the send happened; the other
 * requests give no result. onDestroy detaches the API from the SDK.
 */
package com.zenvotia.business.weixin.presenter;

import android.os.Bundle;

import com.zenvotia.business.share.contract.WXShareCallback;
import com.zenvotia.business.share.model.ShareEntity;
import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.GlideUtils;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 SDK 封装：登录授权、支付、签约、分享、打开小程序
 */
public class WXHelper {

    private IWXAPI api;
    private String reqState;

    public WXHelper(String appId, String reqState) {
        this.reqState = reqState;
        // Uses the application context; the true argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), appId, true);
        // Registration with the app id must happen before any request is sent, which is why it is
        // done here in the constructor.
        api.registerApp(appId);
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 发起授权登录，结果回到 WXEntryActivity
     */
    public void sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for the user-profile grant; the state comes back with the
        // reply so it can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = reqState;
        api.sendReq(req);
    }

    /**
     * 组装支付请求，参数校验不过返回 false，通过则发给微信
     */
    public boolean wxPay(PayInfoEntity.PayInfoBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.packageValue = bean.getPackageValue();
        req.sign = bean.getSign();
        // checkArgs checks the copied fields locally; on failure nothing is sent and the caller
        // gets false.
        if (!req.checkArgs()) {
            return false;
        }
        api.sendReq(req);
        return true;
    }

    /**
     * 委托代扣：在微信里打开签约页
     */
    public void entrustWeb(String url) {
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        api.sendReq(req);
    }

    /**
     * 分享网页到会话或朋友圈，请求发出即回调成功
     */
    public void share(WXShareCallback callback, ShareEntity shareEntity) {
        Bundle params = shareEntity.getParams();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = params.getString(ShareEntity.KEY_WX_WEB_URL);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = params.getString(ShareEntity.KEY_WX_TITLE);
        msg.description = params.getString(ShareEntity.KEY_WX_SUMMARY);
        // Thumbnail source order: raw bytes win over a drawable resource id, which is converted
        // through GlideUtils; with neither key the message has no thumbnail.
        if (params.containsKey(ShareEntity.KEY_WX_IMG_BYTE_ARRAY)) {
            msg.thumbData = params.getByteArray(ShareEntity.KEY_WX_IMG_BYTE_ARRAY);
        } else if (params.containsKey(ShareEntity.KEY_WX_IMG_RES)) {
            msg.thumbData = GlideUtils.bmpToByteArray(null, true, params.getInt(ShareEntity.KEY_WX_IMG_RES));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each share its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // TYPE_CIRCLE posts to the timeline scene; any other type goes to a chat session.
        req.scene = shareEntity.getType() == ShareEntity.TYPE_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A false return from sendReq is the only failure reported, and either callback runs
        // synchronously on the calling thread.
        if (api.sendReq(req)) {
            callback.shareSuccess();
        } else {
            callback.socialError("分享失败");
        }
    }

    /**
     * 打开小程序，miniPath 为空时进首页
     */
    public void openWxMiniApp(String miniID, String miniPath) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniID;
        req.path = miniPath;
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public void onDestroy() {
        api.detach();
    }
}
