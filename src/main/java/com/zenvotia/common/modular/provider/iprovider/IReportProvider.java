package com.zenvotia.common.modular.provider.iprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 统计模块对外服务
 */
public interface IReportProvider extends IProvider {
    //登录上报
    void loginReport();
}
