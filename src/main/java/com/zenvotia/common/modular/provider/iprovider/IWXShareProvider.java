/*
 * Service contract found by type through ProviderManager and called with the activity and case id
 * after a share succeeds.
 */
package com.zenvotia.common.modular.provider.iprovider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 微信分享成功后的业务处理
 */
public interface IWXShareProvider extends IProvider {
    void shareSucceed(Activity activity, String caseId);
}
