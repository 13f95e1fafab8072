/*
 * Base activity for screens driven by a presenter. onCreate gets the presenter from the subclass,
 * attaches this activity to it as its view, sets the layout, then calls initView and initData2 in
 * that order. onDestroy detaches the presenter and drops it.
 */
package com.zenvotia.paylib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BActivity<P extends BPresenter> extends AppCompatActivity implements BContract {
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null && this instanceof BContract) {
            presenter.attachView(this);
        }
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView, so a subclass can build its content itself in
        // initView.
        if(0!=layoutId) {
            setContentView(layoutId);
        }
        initView();
        initData2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=presenter){
            presenter.detachView();
            presenter=null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract  void initView();

    protected abstract void initData2();

    /** 获得P，用于实例化 */
    public abstract P getPresenter();
}
