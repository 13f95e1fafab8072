/*
 * Shares the bean to Weibo in two stages. doShare starts SSO authorization, and only when
 * SinaWbAuthListener reports success is a WbShareHandler created and the image loaded.
 * onImageLoaded then builds and sends a message with text, web page and image parts. The isAuth
 * flag records which stage is active, so onActivityResultData routes activity results to the SSO
 * handler during authorization and to the share handler afterwards. init installs the SDK with the
 * given AuthInfo before any share.
 */
package com.zenvotia.business.share.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zenvotia.business.R;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

public class SinaPresenter extends BaseSharePresenter {
    private static final String TAG = "SinaPresenter";
    public AuthInfo authInfo;
    /**
     * 微博 SSO 授权处理
     */
    private SsoHandler ssoHandler;

    /**
     * 微博微博分享接口实例
     */
    private WbShareHandler wbShareHandler;

    /**
     * True from doShare until authorization succeeds. While true, activity results go to
     * ssoHandler instead of wbShareHandler.
     */
    private boolean isAuth = false;

    private WbShareCallback wbShareCallback = new WbShareCallback() {


        @Override
        public void onWbShareSuccess() {
            SdToast.showNormal("分享成功");
        }

        @Override
        public void onWbShareCancel() {
            SdToast.showNormal("取消分享");

        }

        @Override
        public void onWbShareFail() {
            SdToast.showNormal("分享失败");
        }
    };

    public SinaPresenter(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * Requires wbShareHandler, which is created only after a successful authorization.
     */
    public void doResultIntent(Intent intent) {
        // 从微博返回当前应用时，接收微博客户端返回的分享结果
        wbShareHandler.doResultIntent(intent, wbShareCallback);
    }

    @Override
    public void init() {
        // 初始化微博 SDK
        WbSdk.install(getView(), authInfo);
    }

    /**
     * 执行分享
     */
    private void executeShare(byte[] bitmapArray) {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // The text is the title followed directly by the URL with no separator. For example, title
        // "Case" and URL "u" give "Caseu".
        textObject.text = shareBean.getTitle() + shareBean.getWebUrl();
        textObject.actionUrl = shareBean.getWebUrl();

        WebpageObject webPageObject = new WebpageObject();
        webPageObject.actionUrl = shareBean.getWebUrl();
        // Each message gets a fresh GUID as its web page identifier.
        webPageObject.identify = Utility.generateGUID();
        webPageObject.title = shareBean.getTitle();
        webPageObject.description = shareBean.getDescription();


        ImageObject imageObject = new ImageObject();
        // Decodes the bytes produced by loadShareImage back into a Bitmap for the image part of
        // the message.
        Bitmap shareBitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        imageObject.setImageObject(shareBitmap);

        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;
        weiboMessage.mediaObject = webPageObject;

        wbShareHandler.shareMessage(weiboMessage, true);
    }

    @Override
    protected void onImageLoaded(byte[] bitmapArray) {
        executeShare(bitmapArray);
    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // During authorization the result goes to the SSO handler. The share handler only sees
        // results once isAuth is false and data is present.
        if (ssoHandler != null && isAuth) {
            // SSO 授权回调
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (wbShareHandler != null && !isAuth&&data!=null) {
            wbShareHandler.doResultIntent(data, wbShareCallback);
        }
    }

    @Override
    protected void doShare() {
        if (!PackageInfoUtils.isAppExist("com.sina.weibo")) {
            SdToast.showNormal(BaseApplication.getInstance().getString(R.string.social_wb_uninstall));
            return;
        }
        // A new SsoHandler is made for each share, so authorization is tied to the current
        // activity.
        ssoHandler = new SsoHandler(getView());
        // 先授权，授权成功后再加载图片并分享
        ssoHandler.authorize(new SinaWbAuthListener(this));
        Log.d(TAG, "[shareDispose] start share getView:" + getView());
        // Set after authorize is called, so the following activity result is routed to the SSO
        // handler.
        isAuth = true;
    }

    /**
     * SSO 授权回调
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // Does nothing if doShare has not yet created the SSO handler.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Holds the presenter explicitly and reaches its private fields to continue the share once
     * authorization succeeds.
     */
    private static class SinaWbAuthListener implements WbAuthListener {

        private SinaPresenter presenter;

        private SinaWbAuthListener(SinaPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            Activity activity = presenter.getView();
            Log.d(TAG, "[onSuccess] hasToken:" + (token != null) + " isFinishing:"
                    + (activity != null && activity.isFinishing()));
            // Skipped when the activity is gone or finishing. In that case no share handler is
            // created and the share stops without a message.
            if (activity != null && !activity.isFinishing()) {
                if (token.isSessionValid()) {
                    // 保存 Token 到 SharedPreferences
                    AccessTokenKeeper.writeAccessToken(activity, token);
                }
                //实例化系统微博分享类。通过微博授权登陆成功后调用
                presenter.wbShareHandler = new WbShareHandler(activity);
                presenter.wbShareHandler.registerApp();
                // Clearing isAuth before loading the image means the Weibo client's later result
                // reaches wbShareHandler instead of the SSO handler.
                presenter.isAuth = false;
                presenter.loadShareImage();
            }
        }

        @Override
        public void cancel() {
            Log.d(TAG, "[cancel]");
            Activity activity = presenter.getView();
            if (activity != null && !activity.isFinishing()) {
                // Cancelling authorization closes the share screen.
                activity.finish();
            }
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Log.d(TAG, "[onFailure]");
            Activity activity = presenter.getView();
            // A failed authorization also closes the share screen.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
