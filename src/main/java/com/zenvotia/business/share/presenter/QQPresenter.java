/*
 * Shares the bean to QQ through the Tencent SDK, sending the title, target URL, summary and image
 * URL as bundle fields, so no image is downloaded. init creates the Tencent instance and must run
 * before share, since executeShare uses it. The hosting activity passes its results to
 * onActivityResultData, which feeds them to the SDK so qqShareListener can show a toast for
 * cancel, success or error.
 */
package com.zenvotia.business.share.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.zenvotia.business.R;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 *  QQ 分享控制器
 * */
public class QQPresenter extends BaseSharePresenter {

    private Tencent tencent;
    public String qqID;

    public QQPresenter(String qqID) {
        this.qqID = qqID;
    }

    private void executeShare() {
        final Bundle params = new Bundle();
        params.putString("title", this.shareBean.getTitle());
        params.putString("targetUrl", this.shareBean.getWebUrl());
        params.putString("summary", this.shareBean.getDescription());
        params.putString("imageUrl", this.shareBean.getImgUrl());
        // Adds cflag 1 only for zone shares. Otherwise the key is absent.
        if (shareBean.isZone)
            params.putInt("cflag", 1);
        tencent.shareToQQ(getView(), params, qqShareListener);
    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // QQ 分享的请求码
        if (requestCode == 10103) {
            // Results with any other request code are ignored. Both calls report to the same
            // qqShareListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
            Tencent.handleResultData(data, qqShareListener);
        }
    }

    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            SdToast.showNormal("分享取消");
        }

        @Override
        public void onComplete(Object response) {
            SdToast.showNormal("分享成功");
        }

        @Override
        public void onError(UiError e) {
            SdToast.showNormal("分享错误");
        }
    };

    @Override
    protected void onImageLoaded(byte[] bitmapArray) {
        //QQ没有用到被加载的图片
    }

    @Override
    protected void doShare() {
        // Checks first that the QQ package is installed. If it is not, only a toast is shown and
        // no share is sent.
        if (!PackageInfoUtils.isAppExist("com.tencent.mobileqq")) {
            SdToast.showNormal(
                    BaseApplication.getInstance()
                            .getString(R.string.social_qq_uninstall));
        } else {
            executeShare();
        }
    }

    @Override
    public void init() {
        tencent = Tencent.createInstance(qqID, BaseApplication.getInstance());
    }
}
