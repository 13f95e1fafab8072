/*
 * Presenter base that reaches its view only through a WeakReference, which attachView replaces and
 * detachView clears.
 */
package com.zenvotia.common.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Presenter基类，弱引用持有View，避免内存泄漏
 */
public class BasePresenter<V extends BaseViewContract> {

    private Reference<V> viewRef;

    /**
     * 绑定View，重复调用时替换为新的View
     */
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * 未绑定或View已回收时返回null
     */
    public V getView() {
        // Callers must null-check the result on each call, since the view can be collected between
        // calls.
        return viewRef == null ? null : viewRef.get();
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
