/*
 * Pairs the presenter calls for WeChat auth-code login, binding and bind-status lookup with the
 * view callbacks that report their outcomes. The view side receives the bind-status answer, the
 * binding outcome and a signal to close the page when a request ends.
 */
package com.zenvotia.account.contract;

import com.zenvotia.common.base.BaseViewContract;

/**
 * 微信登录、绑定微信
 */
public interface WXContract {
    interface Presenter {
        /**
         * 微信授权码登录
         * @param code 授权码
         * @param type 第三方类型
         */
        void loginWithWX(String code, String type);

        /**
         * 绑定微信
         */
        void bindWithWX(String code, String type);

        /**
         * 是否已绑定微信
         */
        void isbindWX(String type, String AuthorizationV2);
    }

    interface View extends BaseViewContract {
        /**
         * 请求结束，关闭页面
         */
        void destroyView();

        /**
         * 是否已绑定微信的结果
         */
        void inBindResult(boolean result);

        /**
         * 绑定微信的结果
         */
        void bindWxResult(boolean result);
    }
}
