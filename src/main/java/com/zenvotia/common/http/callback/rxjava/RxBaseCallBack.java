/*
 * Base for RxTask callbacks: RxTask sets the context, then calls onResponse for each result, or
 * one of the two error hooks, whose default false return makes RxTask show its own toast.
 */
package com.zenvotia.common.http.callback.rxjava;

import android.content.Context;

import com.zenvotia.common.base.BaseRequest;

/**
 * 请求回调基类，出错时可用request()重试
 */
public abstract class RxBaseCallBack<T> extends BaseRequest {

    //RxTask设置的Context，可能为null
    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract void onResponse(T t);

    /**
     * 请求失败（连接、解析等异常）
     *
     * @return true 已处理，false 时RxTask给出默认提示
     */
    public boolean onErrorConnect(Throwable e) {
        return false;
    }

    /**
     * 请求前发现没有网络
     *
     * @return true 已处理，false 时RxTask给出默认提示
     */
    public boolean onErrorNetwork() {
        return false;
    }
}
