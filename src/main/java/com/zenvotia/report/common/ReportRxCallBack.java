/*
 * Subclass of RxBaseCallBack for report requests that returns true from both the connection-error
 * hook and the network-error hook, whatever the error.
 */
package com.zenvotia.report.common;

import com.zenvotia.common.http.callback.rxjava.RxBaseCallBack;

/**
 * 上报请求回调：后台上报，失败时不给用户提示
 */
public abstract class ReportRxCallBack<T> extends RxBaseCallBack<T> {

    @Override
    public boolean onErrorConnect(Throwable e) {
        return true;
    }

    @Override
    public boolean onErrorNetwork() {
        return true;
    }
}
