package com.zenvotia.common.modular.provider.iprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zenvotia.common.modular.business.TokenContract;

/**
 * 账号模块对外的token服务
 */
public interface ITokenProvider extends IProvider, TokenContract.Presenter {
    //绑定接收结果的View
    void injectView(TokenContract.View view);
}
