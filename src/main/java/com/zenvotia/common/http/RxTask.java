/*
 * Runs one RxJava request configured through Builder. excute() first checks connectivity,
 * optionally shows a loading dialog, then subscribes on the io scheduler and observes on the main
 * thread unless setUseSameThread was called. Each result goes to the callback's onResponse. Errors
 * go to onErrorConnect, with a toast when it returns false. The dialog is dismissed on the first
 * of onNext, onError or onComplete, and onSubscribe ignores the Disposable.
 */
package com.zenvotia.common.http;

import android.app.Dialog;
import android.content.Context;

import com.zenvotia.common.http.callback.rxjava.RxBaseCallBack;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 一次网络请求：用Builder设置后create()，再excute()发起
 */
public class RxTask<T> {

    private final Builder<T> builder;

    /**
     * Non-null only while a request with loading enabled is in flight; cancelLoading clears it, so
     * later terminal events do nothing.
     */
    private LoadingDialog loadingDialog;

    private RxTask(Builder<T> builder) {
        this.builder = builder;
    }

    /**
     * 没有网络时直接回调onErrorNetwork；默认在io线程请求、主线程回调
     */
    public void excute() {
        final RxBaseCallBack<T> callBack = builder.callBack;
        if (callBack != null) {
            // The context is handed to the callback before any branch, so even the no-network path
            // sees it.
            callBack.setContext(builder.context);
        }
        // Without a network nothing is subscribed and no dialog is shown; the toast appears only
        // if a callback exists and returns false.
        if (!NetworkInfoUtils.isNetworkConnected()) {
            if (callBack != null && !callBack.onErrorNetwork()) {
                SdToast.showNormal("网络不可用，请检查网络设置");
            }
            return;
        }
        // Both setLoadingDialog and setContext are required; with no context the request runs
        // without a dialog.
        if (builder.showLoading && builder.context != null) {
            loadingDialog = new LoadingDialog(builder.context, builder.loadingClass);
            loadingDialog.show();
        }
        Observable<? extends T> observable = builder.observable;
        // Without setUseSameThread the request runs on the io pool, and callbacks return to the
        // main thread, where the dialog and toasts are touched.
        if (!builder.useSameThread) {
            observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        observable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                cancelLoading();
                if (callBack != null) {
                    callBack.onResponse(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                cancelLoading();
                if (callBack != null && !callBack.onErrorConnect(e)) {
                    SdToast.showNormal("网络连接失败，请稍后重试");
                }
            }

            @Override
            public void onComplete() {
                cancelLoading();
            }
        });
    }

    /**
     * A second call finds null and does nothing, which is why all three terminal events can call
     * it.
     */
    private void cancelLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    public static class Builder<T> {
        private Context context;
        private Observable<? extends T> observable;
        private RxBaseCallBack<T> callBack;
        private Class<Dialog> loadingClass;
        private boolean showLoading;
        private boolean useSameThread;

        /**
         * 用于错误处理和加载框，可不设
         */
        public Builder<T> setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder<T> setObservable(Observable<? extends T> observable) {
            this.observable = observable;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setRxCodeCallBack(RxCodeCallBack<? extends T> callBack) {
            // A later call to either setter replaces the earlier callback.
            this.callBack = (RxBaseCallBack<T>) callBack;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setRxBaseCallBack(RxBaseCallBack<? extends T> callBack) {
            this.callBack = (RxBaseCallBack<T>) callBack;
            return this;
        }

        /**
         * 请求期间显示加载框（需要setContext），loadingClass为null时用默认样式
         */
        public Builder<T> setLoadingDialog(Class<Dialog> loadingClass) {
            this.loadingClass = loadingClass;
            this.showLoading = true;
            return this;
        }

        /**
         * 在当前线程请求和回调，不切换线程
         */
        public Builder<T> setUseSameThread() {
            this.useSameThread = true;
            return this;
        }

        /**
         * The builder is kept by reference, so changes made to it after create() affect the task's
         * next excute().
         */
        public RxTask<T> create() {
            return new RxTask<>(this);
        }
    }
}
