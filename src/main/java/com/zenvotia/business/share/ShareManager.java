/*
 * Holds one process-wide set of share presenters, built from a Builder that may carry WeChat info,
 * a QQ app id and Sina AuthInfo. Only the first build() creates the instance; later builds keep it
 * and their settings are ignored. getInstance() throws until build() has run. share() picks the
 * presenter for a TYPE_SHARE_* constant, sets bean.isZone for WeChat and QQ, and calls
 * Function.share, or logs an error when that platform has no presenter.
 */
package com.zenvotia.business.share;

import com.zenvotia.business.share.contract.Function;
import com.zenvotia.business.share.model.ShareBean;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.share.presenter.QQPresenter;
import com.zenvotia.business.share.presenter.SinaPresenter;
import com.zenvotia.business.share.presenter.WXPresenter;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.zenvotia.common.utils.LogUtils;
import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * 对外使用分享的类
 */

public class ShareManager {

    private static final String TAG = "ShareManager";

    public static final int TYPE_SHARE_WX_FRIEND = 1;
    public static final int TYPE_SHARE_WX_CIRCLE = 2;
    public static final int TYPE_SHARE_QQ_FRIEND = 3;
    public static final int TYPE_SHARE_QQ_ZONE = 4;
    public static final int TYPE_SHARE_SINA = 5;

    /**
     * volatile so that the unsynchronized first check in createInstance sees a fully built
     * instance.
     */
    private static volatile ShareManager instance;

    private WXPresenter wxPresenter;
    private SinaPresenter sinaPresenter;
    private QQPresenter qqPresenter;

    public static class Builder {

        private WxInfo wxInfo;
        private String qqID;
        private AuthInfo authInfo;

        public Builder setWxInfo(WxInfo wxInfo) {
            this.wxInfo = wxInfo;
            return this;
        }

        public Builder setQQID(String qqID) {
            this.qqID = qqID;
            return this;
        }

        public Builder setAuthInfo(AuthInfo info) {
            this.authInfo = info;
            return this;
        }

        /**
         * Returns nothing, so callers reach the instance through getInstance().
         */
        public void build() {
           ShareManager.createInstance(this);
        }
    }

    private static ShareManager createInstance(Builder builder) {
        if (instance == null) {
            // Double-checked creation, locked on NetWorkStateOberver.class, so it shares that lock
            // with any other code that synchronizes on that class.
            synchronized (NetWorkStateOberver.class) {
                if (instance == null) {
                    instance = new ShareManager(builder);
                }
            }
        }
        return instance;
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            // Calling any sharing code before Builder.build() ends here with a
            // NullPointerException.
            throw new NullPointerException("没有注册SDK，请使用ShareManager.Builder进行初始化");
        }

        return instance;
    }


    /**
     * Only platforms with non-null settings get a presenter, and the getters return null for the
     * rest.
     */
    private ShareManager(Builder builder) {
        if (builder.authInfo != null) {
            setSinaInfo(builder.authInfo);
        }
        if (builder.wxInfo != null) {
            setWxInfo(builder.wxInfo);
        }
        if (builder.qqID != null) {
            setQQInfo(builder.qqID);
        }
    }

    private void setQQInfo(String qqID) {
        qqPresenter = new QQPresenter(qqID);
        // The QQ and WeChat presenters are initialized as soon as they are created, while the Sina
        // presenter gets no init() call here.
        qqPresenter.init();
    }

    private void setSinaInfo(AuthInfo mAuthInfo) {
        sinaPresenter = new SinaPresenter(mAuthInfo);
    }

    private void setWxInfo(WxInfo wxInfo) {
        wxPresenter = new WXPresenter(wxInfo);
        wxPresenter.init();
    }

    protected WXPresenter getWxPresenter() {
        return wxPresenter;
    }

    protected SinaPresenter getSinaPresenter() {
        return sinaPresenter;
    }

    protected QQPresenter getQqPresenter() {
        return qqPresenter;
    }

    public void share(int type, ShareBean bean) {
        // Type 0 or a null bean returns silently. An unknown type such as 6 matches no case,
        // leaves function null and takes the error log path.
        if (type == 0 || bean == null) {
            return;
        }
        Function function = null;
        switch (type) {
            case TYPE_SHARE_WX_FRIEND:
                bean.isZone = false;
                if (wxPresenter != null) {
                    function = wxPresenter;
                }
                break;
            case TYPE_SHARE_WX_CIRCLE:
                // The circle and QQ zone cases set isZone on the caller's bean. The friend cases
                // clear it, so a bean reused after a zone share goes to a private chat again.
                bean.isZone = true;
                if (wxPresenter != null) {
                    function = wxPresenter;
                }
                break;
            case TYPE_SHARE_QQ_FRIEND:
                bean.isZone = false;
                if (qqPresenter != null) {
                    function = qqPresenter;
                }
                break;
            case TYPE_SHARE_QQ_ZONE:
                bean.isZone = true;
                if (qqPresenter != null) {
                    function = qqPresenter;
                }
                break;
            // Sina leaves bean.isZone as it is, so it keeps whatever an earlier share set.
            case TYPE_SHARE_SINA:
                if (sinaPresenter != null) {
                    function = sinaPresenter;
                }
                break;

        }
        if (function != null) {
            function.share(bean);
        } else {
            // This one message covers both a platform without a presenter and an unmatched type.
            LogUtils.error(TAG,"使用分享功能需要先注册sdk");
        }
    }
}
