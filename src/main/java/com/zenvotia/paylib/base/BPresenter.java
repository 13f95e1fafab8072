/*
 * Base presenter that holds its view only through a weak reference. attachView wraps the view.
 * getView and isViewAttached return null or false once the view is detached or collected.
 * detachView clears the reference and drops it.
 */
package com.zenvotia.paylib.base;

import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Presenter基类，泛型V限定只能attach类型为BContract或其子类的View。
 * */
public class BPresenter<V extends BContract> {

    /*持有View的弱引用，避免Presenter长时间持有View造成内存泄漏*/
    private Reference<V> viewRef = null;


    /**
     * 将View和Presenter建立联系
     * @param view*/
    public void attachView(@Nullable V view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * 获取view*/
    @Nullable
    public V getView() {
        // Callers must null-check the result, because the view can be collected even while it is
        // attached.
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * viewRef!=null是判断引用本身是否存在
     * viewRef.get()!=null判断View是否被回收
        */
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;

    }

    /**
     * detach时将view置空，释放对view的引用，以免发生内存泄漏。
     * */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

}
