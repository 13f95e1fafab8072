/*
 * Shares the bean to WeChat chat or moments through WXHelper. doShare creates the helper from
 * WxInfo if needed, checks that WeChat is installed, then loads the share image. onImageLoaded
 * turns the bytes into a ShareEntity via createWebPageInfo and hands it to the helper, with a
 * callback that either reports success to the provider or finishes the activity. detachView
 * releases the helper, and startMiniApp reuses or creates the same helper to open a mini program.
 */
package com.zenvotia.business.share.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.business.R;
import com.zenvotia.business.common.BusinessConstant;
import com.zenvotia.business.share.contract.WXShareCallback;
import com.zenvotia.business.share.model.ShareEntity;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.presenter.WXHelper;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.modular.provider.ProviderManager;
import com.zenvotia.common.utils.SdToast;

/**
 *  微信分享控制器
 * */
public class WXPresenter extends BaseSharePresenter {
    private WxInfo wxInfo;
    /**
     * Created on first need by doShare or startMiniApp and cleared in detachView, so the next use
     * after detaching builds a new one.
     */
    private WXHelper wxHelper;

    public WXPresenter(WxInfo shareEntity) {
        wxInfo = shareEntity;
    }

    @Override
    public void init() {

    }

    @Override
    public void detachView() {
        super.detachView();
        if (wxHelper != null) {
            wxHelper.onDestroy();
            wxHelper = null;
        }
    }

    /**
     * 生成网页，本地图文混合分享实体。
     */
    public static ShareEntity createWebPageInfo(boolean isTimeLine, String webUrl, byte[] bitmapArray, int resId, String title, String summary) {
        // isTimeLine true gives TYPE_CIRCLE (2), and false gives TYPE_SESSION (1).
        ShareEntity shareEntity = new ShareEntity(isTimeLine ?
                ShareEntity.TYPE_CIRCLE : ShareEntity.TYPE_SESSION);
        ShareEntity.addParams(shareEntity.getParams(), ShareEntity.KEY_WX_TYPE, ShareEntity.TYPE_WEB);
        ShareEntity.addParams(shareEntity.getParams(), ShareEntity.KEY_WX_WEB_URL, webUrl);
        ShareEntity.addParams(shareEntity.getParams(), ShareEntity.KEY_WX_TITLE, title);
        ShareEntity.addParams(shareEntity.getParams(), ShareEntity.KEY_WX_SUMMARY, summary);

        // A non-zero resource id wins over the bytes. resId 0 with a 2048-byte array stores the
        // bytes, while any non-zero resId stores only the resource and drops the array. With
        // neither, no image key is set.
        if (resId != 0) {
            ShareEntity.addParams(shareEntity.getParams(), ShareEntity.KEY_WX_IMG_RES, resId);
        } else if (bitmapArray != null && bitmapArray.length != 0) {
            ShareEntity.addParams(shareEntity.getParams(), ShareEntity.KEY_WX_IMG_BYTE_ARRAY, bitmapArray);
        }
        return shareEntity;
    }

    private void executeShare(byte[] bitmapArray) {
        boolean isZone = shareBean.isZone;
        String description = shareBean.getDescription();
        // An empty or null description falls back to the share_description string resource.
        if (TextUtils.isEmpty(description)) {
            description = BaseApplication.getInstance().getResources().getString(R.string.share_description);
        }
        ShareEntity shareEntity;
        // With no image bytes, the default image resource is used. Otherwise resource 0 makes
        // createWebPageInfo store the downloaded bytes.
        if (bitmapArray == null || bitmapArray.length <= 0) {
            shareEntity = WXPresenter.createWebPageInfo(isZone,
                    shareBean.getWebUrl(), null, BusinessConstant.DEFAULT_IMG_RESOURCE, shareBean.getTitle(), description);
        } else {
            shareEntity = WXPresenter.createWebPageInfo(isZone,
                    shareBean.getWebUrl(), bitmapArray, 0, shareBean.getTitle(), description);
        }
        wxHelper.share(new WXShareCallback() {
            @Override
            public void shareSuccess() {
                // With a case id and a logged-in user, success is reported to the WeChat share
                // provider for that case. Otherwise the activity finishes with RESULT_OK unless it
                // is already finishing.
                if (!TextUtils.isEmpty(shareBean.getCaseID()) && TokenManager.getInstance().isLogin()) {
                    ProviderManager.getInstance().getWXShareProvider()
                            .shareSucceed(getView(), shareBean.getCaseID());
                } else {
                    if (!getView().isFinishing()) {
                        getView().setResult(Activity.RESULT_OK);
                        getView().finish();
                    }
                }
            }

            @Override
            public void socialError(String errorMsg) {
                // An error shows its message and finishes the activity with the share-failed
                // result code.
                SdToast.showNormal(errorMsg);
                getView().setResult(Constant.ACTIVITY_RESULT_SHARE_FAILED);
                getView().finish();
            }
        }, shareEntity);
    }

    @Override
    protected void onImageLoaded(byte[] bitmapArray) {
        executeShare(bitmapArray);
    }

    @Override
    protected void doShare() {
        if (wxHelper == null) {
            wxHelper = new WXHelper(wxInfo.appID, wxInfo.reqState);
        }
        if (!wxHelper.isWXAppInstalled()) {
            SdToast.showNormal(BaseApplication.getInstance().getString(R.string.social_wx_uninstall));
            return;
        }
        loadShareImage();
    }

    /**
     * 启动微信APP端小程序
     */
    public void startMiniApp(String miniID, String miniPath) {
        if (wxHelper == null) {
            wxHelper = new WXHelper(wxInfo.appID, wxInfo.reqState);
        }
        wxHelper.openWxMiniApp(miniID, miniPath);
    }
}
