/*
 * Routes each response by its ResEntity code, with onPreErrorCode able to force success or drop
 * the response before the error-code hooks run.
 */
package com.zenvotia.common.http.callback.rxjava;

import android.content.Context;

import com.zenvotia.common.http.base.NetErrorDispose;
import com.zenvotia.common.http.httpmodel.ResEntity;

/**
 * 按ResEntity的code分发的回调：code为0走onSuccess，否则依次交给
 * onPreErrorCode、onErrorCode(context, t, true)、onErrorCode(context, t)，都未处理时仍交给onSuccess
 */
public abstract class RxCodeCallBack<T> extends RxBaseCallBack<T> {

    @Override
    public void onResponse(T t) {
        // T must be a ResEntity type; any other type throws ClassCastException here.
        ResEntity res = (ResEntity) t;
        // A null code counts as an error, not as success.
        if (res.code != null && res.code == 0) {
            onSuccess(t);
            return;
        }
        NetErrorDispose.DisposeType disposeType = onPreErrorCode(t);
        if (disposeType == NetErrorDispose.DisposeType.IGNORE) {
            return;
        }
        // The || short-circuits, so the page-level onErrorCode(context, t) runs only if the
        // three-argument overload returned false. Example: code 5 with both hooks left at their
        // defaults gets false twice, so onSuccess receives the error response.
        if (disposeType == NetErrorDispose.DisposeType.SUCCESS
                || !(onErrorCode(context, t, true) || onErrorCode(context, t))) {
            onSuccess(t);
        }
    }

    public abstract void onSuccess(T t);

    /**
     * 错误码的预处理，返回null时按错误码流程处理
     */
    public NetErrorDispose.DisposeType onPreErrorCode(T t) {
        return null;
    }

    /**
     * 错误码的统一处理
     *
     * @param interceptError 为true时未处理的错误码还会交给onErrorCode(context, t)
     * @return true 已处理
     */
    protected boolean onErrorCode(Context context, T t, boolean interceptError) {
        return false;
    }

    /**
     * 页面对错误码的处理
     *
     * @return true 已处理
     */
    public boolean onErrorCode(Context context, T t) {
        return false;
    }

    /**
     * 错误码提示后的处理，默认无
     */
    protected NetErrorDispose.DirectDisposeWayCallback onErrorCodeDispose(Context context, int code) {
        return null;
    }
}
