/*
 * Abstract base for share screens. It uses SharePresenter as its own presenter and registers the
 * WeChat, Sina and QQ presenters held by ShareManager as common presenters. New intents go to the
 * Sina presenter and activity results go to the QQ and Sina presenters, so each platform can
 * finish its share flow. ShareManager must be built before any of these run, because getInstance()
 * throws until then. Closing plays a bottom slide animation.
 */
package com.zenvotia.business.share;

import android.content.Intent;

import com.zenvotia.business.R;
import com.zenvotia.business.share.presenter.QQPresenter;
import com.zenvotia.business.share.presenter.SharePresenter;
import com.zenvotia.business.share.presenter.SinaPresenter;
import com.zenvotia.common.base.BaseActivity;
import com.zenvotia.common.base.BasePresenter;

/**
 * 分享
 */
public abstract class ShareActivity extends BaseActivity<SharePresenter> {
    //分享需要跳转的页面，包含标题，描述和跳转地址
    public static final String KEY_WEB_URL = "webUrl";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_IMG_URL = "imgUrl";
    public static final String KEY_CASE_ID = "caseId";

    /**
     * 分享回调使用的请求码
     */
    public final static int SHARE_REQUEST_CODE = 2;

    @Override
    public SharePresenter getPresenter() {
        // Each call creates a new SharePresenter.
        return new SharePresenter();
    }

    @Override
    public BasePresenter[] addCommonPresenter() {

        // The platform presenters are shared singletons from ShareManager, and a slot is null for
        // any platform not set on its Builder.
        return new BasePresenter[]{ShareManager.getInstance().getWxPresenter(),
                ShareManager.getInstance().getSinaPresenter(),
                ShareManager.getInstance().getQqPresenter()};
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The null check is needed because ShareManager creates the Sina presenter only when
        // AuthInfo was given.
        SinaPresenter sinaPresenter = ShareManager.getInstance().getSinaPresenter();
        if (sinaPresenter != null) {
            sinaPresenter.doResultIntent(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both presenters, with no filtering by requestCode here.
        QQPresenter qqPresenter = ShareManager.getInstance().getQqPresenter();
        if (qqPresenter != null) {
            qqPresenter.onActivityResultData(requestCode, resultCode, data);
        }

        SinaPresenter sinaPresenter = ShareManager.getInstance().getSinaPresenter();
        if (sinaPresenter != null) {
            sinaPresenter.onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the slide-out applies to this closing.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
}
