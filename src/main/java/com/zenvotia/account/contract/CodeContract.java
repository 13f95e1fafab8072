package com.zenvotia.account.contract;

import com.zenvotia.common.base.BaseViewContract;

/**
 * 短信验证码
 */
public interface CodeContract {
    interface Presenter {
        /**
         * 发送验证码
         * @param bizType 业务类型
         * @param phoneNum 手机号
         */
        void getVerifyRequest(String bizType, String phoneNum);
    }

    interface View extends BaseViewContract {
        /**
         * 验证码发送成功
         */
        void verifySuccess();

        /**
         * 验证码发送失败
         */
        void verifyFail();

        /**
         * 极验一键登录取号结果
         * @param data 加密手机号
         */
        void getJiYan(String data);
    }
}
