/*
 * Looks up module services through ARouter on every call, with nothing cached here. The token and
 * report services are found by route path and then cast, while the share service is found by its
 * interface type. Each getter can return null when no implementation is registered.
 */
package com.zenvotia.common.modular.provider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotia.common.modular.provider.iprovider.IReportProvider;
import com.zenvotia.common.modular.provider.iprovider.ITokenProvider;
import com.zenvotia.common.modular.provider.iprovider.IWXShareProvider;

/**
 * 通过ARouter获取各模块的服务，没有对应实现时返回null
 */
public class ProviderManager {

    private static final String PATH_TOKEN = "/token/provider/main";
    private static final String PATH_REPORT = "/report/provider/main";

    private static final ProviderManager instance = new ProviderManager();

    public static ProviderManager getInstance() {
        return instance;
    }

    public ITokenProvider getTokenProvider() {
        // The cast throws ClassCastException if the route is bound to a class that does not
        // implement ITokenProvider.
        return (ITokenProvider) ARouter.getInstance().build(PATH_TOKEN).navigation();
    }

    public IReportProvider getReportProvider() {
        return (IReportProvider) ARouter.getInstance().build(PATH_REPORT).navigation();
    }

    public IWXShareProvider getWXShareProvider() {
        return ARouter.getInstance().navigation(IWXShareProvider.class);
    }
}
