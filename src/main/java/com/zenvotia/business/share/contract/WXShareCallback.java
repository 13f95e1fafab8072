package com.zenvotia.business.share.contract;

/**
 * 微信分享结果回调
 */
public interface WXShareCallback {
    /**
     * 分享请求已发给微信
     */
    void shareSuccess();

    /**
     * 分享失败
     * @param errorMsg 错误信息
     */
    void socialError(String errorMsg);
}
