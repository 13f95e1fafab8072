package com.zenvotia.account.contract;

import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.common.base.BaseViewContract;

/**
 * MVP contract for binding a phone number or changing the bound one.
 */
public interface BindPhoneContract {
    /**
     * In BindPhonePresenter, both requests send bizType under the key "thirdType".
     */
    interface Presenter {
        /**
         * 绑定手机号
         * @param mobile
         * @param verifyCode
         */
        void bindMobileReq(String mobile, String verifyCode, String bizType);
        /**
         * 更换绑定手机号码
         * @param mobile
         * @param verifyCode
         */
        void changeBindMobileReq(String mobile, String verifyCode, String bizType);
    }

    /**
     * The fail callbacks get null on network errors. changeBindSucc is called with null rather
     * than the user.
     */
    interface View extends BaseViewContract {
        /**
         * 绑定手机号成功
         * @param entity 用户信息实体
         */
        void bindSuccess( UserInfo entity);
        /**
         * 绑定手机号失败
         * @param message 错误信息
         */
        void bindFail(String message);

        /**
         * 更换绑定手机号码成功
         * @param entity
         */
        void changeBindSucc(UserInfo entity);
        /**
         * 更换绑定手机号码失败
         * @param message
         */
        void changeBindFail(String message);
    }
}
