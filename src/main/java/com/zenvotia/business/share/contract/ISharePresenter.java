package com.zenvotia.business.share.contract;

/**
 * 分享控制器，创建后调用 init 初始化对应平台的 SDK
 */
public interface ISharePresenter {
    void init();
}
