package com.zenvotia.account.contract;

import com.zenvotia.common.base.BaseViewContract;

public interface LoginContract {
    /**
     * biz_code is sent to the server under the key "bizType".
     */
    interface Presenter {
        /**
         * 登陆
         * @param biz_code 业务编码
         * @param phone 手机号
         * @param verCode 验证码
         */
        void loginWithPhone(String biz_code, String phone, String verCode);
    }

    /**
     * loginFailed receives either the server message or the net_bad string resource.
     */
    interface View extends BaseViewContract {
        /**
         * 登陆成功
         */
        void loginSuccess();

        /**
         * 登陆失败
         * @param message 错误信息
         */
        void loginFailed(String message);
    }


}
