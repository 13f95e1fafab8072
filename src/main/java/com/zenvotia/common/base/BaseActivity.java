/*
 * Base activity that runs a fixed onCreate sequence for subclasses. It attaches the presenter from
 * getPresenter, passes the launch intent to handleIntent2 and restores saved state. It then
 * inflates getLayoutId, runs initAfterLayout, binds ButterKnife views and links each sub view with
 * its own presenter. After that it sets the status bar, attaches the common presenters, runs
 * initData, installs a touch-to-close-keyboard listener and ends with initLast. onDestroy undoes
 * these bindings, and the activity holds one loading dialog at a time.
 */
package com.zenvotia.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.zenvotia.common.R;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.zenvotia.common.view.dialog.LoadingDialog;

/**
 * 说明: 基类Activity,专用于存放可复用的方法
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseViewContract {
    private Unbinder unbinder;

    /**
     * Set from getPresenter and attached before any layout is inflated, so at attach time no views
     * are bound yet; onDestroy sets it back to null.
     */
    public P presenter;

    protected String className;

    protected BaseView[] subViews;

    protected BasePresenter[] commonPresenters;

    /**
     * Holds one dialog at a time; showLoadingDialog cancels the current one before creating a
     * replacement.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 and above, when Utils.isTranslucentOrFloating reports true,
        // Utils.fixOrientation runs before super.onCreate; setRequestedOrientation below ignores
        // requests under the same condition.
        if (Build.VERSION.SDK_INT >= 26 && Utils.isTranslucentOrFloating(this)) {
            Utils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);

        className = this.getClass().getSimpleName();

        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        // handleIntent2 runs before restoreState, so on recreation saved state can overwrite
        // values read from the intent.
        handleIntent2(getIntent());

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        initBeforeLayout();


        int layoutId = getLayoutId();
        // A layout id of 0 skips inflation, initAfterLayout, ButterKnife binding and sub views,
        // leaving unbinder and subViews null; every step after this block still runs.
        if (layoutId != 0) {
            setContentView(layoutId);

            //控件初始化、自定义属性、控件初始化操作
            initAfterLayout();

            //ButterKnife绑定
            unbinder = ButterKnife.bind(this);

            //添加子View和子Presenter
            subViews = addSubViews();
            // Each non-null sub view gets this activity as context, and its presenter, when there
            // is one, is linked in both directions; null entries and null presenters are skipped.
            if (!CollectionUtil.isArrayEmpty(subViews)) {
                for (BaseView subView : subViews) {
                    if (subView != null) {
                        subView.setContext(this);
                        BasePresenter subPresenter = subView.getPresenter();
                        if (subPresenter != null) {
                            subView.attachPresenter(subPresenter);
                            subPresenter.attachView(subView);//绑定View和Presenter
                        }
                    }
                }
            }

        }
        // On API 20 and above the action bar container margin is reset and the status bar gets
        // R.color.color_000000; subclasses can override setStatusBarColor to change this.
        if (Build.VERSION.SDK_INT >= 20) {
            StatusBarCompat.resetActionBarContainerTopMargin(getWindow(), R.id.action_bar_container);
            setStatusBarColor(R.color.color_000000);
        }

        //添加公用Presenter
        commonPresenters = addCommonPresenter();
        // Common presenters attach to the activity itself, so they share this view with the main
        // presenter.
        if (!CollectionUtil.isArrayEmpty(commonPresenters)) {
            for (BasePresenter commonPresenter : commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.attachView(this);
                }
            }
        }


        initData();

        setTouchToCloseKeyboard();

        initLast();
    }

    /**
     * Returning early means that on API 26+ with a translucent or floating window, no caller,
     * framework or subclass, can change the orientation.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT >= 26 && Utils.isTranslucentOrFloating(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent keeps the previous one, so handleIntent2 always receives getIntent(),
        // either the new intent or the retained one.
        if (intent != null) {
            setIntent(intent);
        }
        handleIntent2(getIntent());
    }

    /**
     * 初始化之后立即回调
     */
    protected void initLast() {
    }

    /**
     * handle intent in activity create or new activity
     */
    @Nullable
    protected void handleIntent2(Intent intent) {
    }


    /**
     * Restore related instances from the saved instance state
     *
     * @param outState the savedInstanceState passed in onCreate
     */
    @Nullable
    protected void restoreState(@Nullable Bundle outState) {
    }

    /**
     * if you don't do something before {@code #setContentView}
     * you can ignore this method
     */
    protected void initBeforeLayout() {
    }


    /**
     * setContentView之后、ButterKnife绑定之前调用
     * <pre>
     * 1.控件初始化
     * 2.自定义属性
     * 3.控件初始化操作
     * </pre>
     */
    protected void initAfterLayout() {
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorId 颜色
     */
    protected void setStatusBarColor(int colorId) {
        // colorId must be a color resource id, not an ARGB value; it is resolved through
        // Resources.getColor before being passed on.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(colorId));
    }

    /**
     * 获取布局文件ID
     *
     * @return int
     */
    protected abstract int getLayoutId();

    protected void initData() {
    }

    /**
     * A listener on the decor view receives only touches that no child view consumed, such as taps
     * on empty space; returning false leaves the event unconsumed.
     */
    protected void setTouchToCloseKeyboard() {
        final Activity activity = this;
        ((FrameLayout) getWindow().getDecorView()).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                VirtualKeyUtils.closeKeyBord(activity);
                return false;
            }
        });
    }

    /**
     * 展示加载对话框
     */
    public void showLoadingDialog(Class<Dialog> clazz) {
        // Any existing dialog is cancelled and dropped first, so repeated calls never stack
        // dialogs.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this, clazz);
        loadingDialog.show();
    }

    /**
     * 取消加载对话框
     */
    public void cancelLoadingDialog() {
        // The reference stays set after cancel; the next showLoadingDialog cancels it again before
        // replacing it.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * 获取公用Presenter
     */
    public BasePresenter[] addCommonPresenter() {
        // The default null is treated by onCreate and onDestroy as having no common presenters.
        return null;
    }

    /**
     * 添加子View
     */
    public BaseView[] addSubViews() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public abstract P getPresenter();


    @Override
    protected void onDestroy() {
        // Teardown order: dialog, ButterKnife views, main presenter, common presenters, then sub
        // views detaching from their presenters.
        super.onDestroy();
        cancelLoadingDialog();

        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        //removeCallbacks and presenters
        if (!CollectionUtil.isArrayEmpty(commonPresenters)) {
            for (BasePresenter commonPresenter : commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.detachView();
                }
            }
            commonPresenters = null;
        }

        if (!CollectionUtil.isArrayEmpty(subViews)) {
            for (BaseView subView : subViews) {
                subView.detachPresenter();
            }
            subViews = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 82 = KEYCODE_MENU，屏蔽物理MENU键
        if (keyCode == 82) {
            // Returning false without calling super means the default handling never sees this key
            // in any subclass.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Defaults to null; subclasses override it to supply a page name.
     */
    public String pageName() {
        return null;
    }

}
