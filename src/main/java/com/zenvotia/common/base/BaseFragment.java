/*
 * Generic fragment base that adds presenter wiring on top of BaseFragmentParent's view reuse.
 * onCreate calls init. Once rootView exists, onActivityCreated runs preInitView, binds ButterKnife
 * to rootView and links the sub views with their presenters. It then attaches the main presenter
 * and the common presenters before the parent's onActivityCreated runs initView or onViewReused.
 * onViewStateRestored reattaches anything still missing, and onDestroyView unbinds and detaches
 * but keeps the subViews array.
 */
package com.zenvotia.common.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 说明: 基类Fragment
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseFragmentParent {
    /**
     * Attached in onActivityCreated and, in the usual lifecycle order, attached again in
     * onViewStateRestored, which runs afterwards.
     */
    protected P presenter;

    protected BaseView[] subViews;

    protected BasePresenter[] commonPresenters;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A null rootView (layout id 0) skips preInitView, ButterKnife binding and sub views, but
        // the presenters still attach below.
        if (rootView != null) {
            //在调用Fragment的onCreate()和onCreateView()之后，在Fragment的onActivityCreated()之前调用
            preInitView();

            unbinder = ButterKnife.bind(this, rootView);

            subViews = addSubViews();
            if (subViews != null) {
                for (BaseView subView : subViews) {
                    // instanceof is false for null, so null entries are skipped along with sub
                    // views that are not a BaseViewContract.
                    if (subView instanceof BaseViewContract) {
                        BasePresenter subPresenter = subView.getPresenter();
                        subView.setContext(getActivity());
                        if (subPresenter != null) {
                            subView.attachPresenter(subPresenter);
                            subPresenter.attachView(subView);//绑定View和Presenter
                        }
                    }
                }
            }
        }

        presenter = getPresenter();
        // The instanceof check holds for every subclass, because BaseFragmentParent implements
        // BaseViewContract.
        if (presenter != null && this instanceof BaseViewContract) {
            presenter.attachView(this);
        }

        //添加公用Presenter
        commonPresenters = addCommonPresenter();
        if (commonPresenters != null) {
            for (BasePresenter commonPresenter : commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.attachView(this);
                }
            }

        }
        // super is called last so all presenters are attached before the parent runs
        // initView/initData or onViewReused.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only missing pieces are rebuilt, for example a presenter that onDestroyView set to null;
        // sub views whose presenter field is already set are left alone.
        if (presenter == null) {
            presenter = getPresenter();
        }
        if (presenter != null && this instanceof BaseViewContract) {
            presenter.attachView(this);
        }
        if (subViews == null) {
            subViews = addSubViews();
        }
        if (subViews != null) {
            for (BaseView subView : subViews) {
                if (subView instanceof BaseViewContract && subView.presenter == null) {
                    BasePresenter subPresenter = subView.getPresenter();
                    subView.setContext(getActivity());
                    if (subPresenter != null) {
                        subView.attachPresenter(subPresenter);
                        subPresenter.attachView(subView);//绑定View和Presenter
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Setting this to null makes the next onActivityCreated or onViewStateRestored fetch a
        // presenter again from getPresenter.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (commonPresenters != null) {
            for (BasePresenter commonPresenter : commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.detachView();
                }
            }
            commonPresenters = null;
        }

        // subViews is not cleared here, so onViewStateRestored will not call addSubViews for a
        // recreated view; onActivityCreated replaces the array anyway.
        if (subViews != null) {
            for (BaseView subView : subViews) {
                subView.detachPresenter();
            }
        }
    }

    /**
     * 获取公用Presenter
     */
    public BasePresenter[] addCommonPresenter() {
        // The default null makes onActivityCreated and onDestroyView skip common presenters.
        return null;
    }

    /**
     * 添加子View
     */
    public BaseView[] addSubViews() {
        return null;
    }

    /**
     * 初始化
     */
    public void init() {
    }

    /**
     * ButterKnife绑定前调用
     */
    public void preInitView() {
    }

    /**
     * 获取Presenter
     */
    public abstract P getPresenter();

    public String pageName() {
        return null;
    }
}
