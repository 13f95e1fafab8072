/*
 * Fragment base that keeps its inflated rootView when the view is recreated and chooses between
 * first-time setup and reuse. onCreateView inflates getLayoutId only when no root view exists yet
 * and records whether the view is being reused. onActivityCreated then calls beforeInit and either
 * initView, afterInitView and initData, or onViewReused.
 */
package com.zenvotia.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 说明: 基类Fragment
 */
public abstract class BaseFragmentParent extends Fragment implements BaseViewContract {

    private boolean hasInitView;

    private String TAG;

    /**
     * Package-private so BaseFragment can read it; stays null when getLayoutId returns 0.
     */
    ViewGroup rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TAG = this.getClass().getSimpleName();
        // Example: the first creation inflates and sets hasInitView to false; after a return from
        // the back stack the same rootView is returned and hasInitView becomes true. With layout
        // id 0 this returns null and initView still runs.
        if (rootView == null) {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                rootView = (ViewGroup) inflater.inflate(layoutId, container, false);
            }
            hasInitView = false;
        } else {
            hasInitView = true;
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        beforeInit();
        if (!hasInitView) {
            initView();
            afterInitView();
            initData();
        } else {
            onViewReused();
        }
    }


    /**
     * View被重用: 已经初始化View不需要重新创初始View了,需要更新数据或界面
     */
    protected void onViewReused() {

    }

    /**
     * 初始化前: 初始化View与数据设置前的一些操作
     */
    protected void beforeInit() {
    }

    /**
     * Fragment布局id
     *
     * @return 用于onCreateView中加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化后:View初始数据设置后的一些操作
     */
    protected void afterInitView() {

    }

    /**
     * 数据获取
     */
    protected void initData() {
    }
}
