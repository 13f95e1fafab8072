/*
 * View-layer base, not an Android View, that stores a Context supplied by its host and the
 * presenter it is paired with; subclasses supply their presenter through getPresenter.
 */
package com.zenvotia.common.base;

import android.content.Context;

/**
 * 子View基类：由所在的Activity/Fragment设置Context并与自己的Presenter互相绑定
 */
public abstract class BaseView<P extends BasePresenter> implements BaseViewContract {

    protected P presenter;

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        // Null until setContext is called.
        return context;
    }

    public abstract P getPresenter();

    public void attachPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * 解绑后presenter为null，BaseFragment据此重新绑定
     */
    public void detachPresenter() {
        if (presenter != null) {
            // Detaches this view from the presenter before dropping it, so that presenter's
            // getView returns null afterwards.
            presenter.detachView();
            presenter = null;
        }
    }
}
