/*
 * Base screen for the app's MVP activities. onCreate installs a shared toolbar layout, inflates
 * the subclass layout into its content frame and binds views with ButterKnife. It then attaches
 * the main presenter, optional sub-views and common presenters before calling init, setupToolbar
 * and afterInit in that order. Subclasses supply the title, layout, back-button choice and
 * presenter through abstract hooks, and the toolbar reads them only after init has run. onDestroy
 * releases the bindings and detaches every presenter. Touch dispatch also hides the soft keyboard
 * when a press lands outside the focused EditText.
 */
package com.fendetor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.base.BaseView;
import com.zenvotia.common.base.BaseViewContract;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.Utils;
import com.fendetor.dialog.MLoadingDialog;
import com.fendetor.pay.SoutUtil;
import com.fendetor.rock.R;
import com.fendetor.widget.CenterTitleToolbar;
import com.util.StatusBarUtil;

public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseViewContract {
    /**
     * Filled from addCommonPresenter in onCreate; each non-null entry uses this activity as its
     * view and is detached in onDestroy.
     */
    protected BasePresenter[] commonPresenters;
    /**
     * Filled from addSubViews only when getLayoutId is non-zero, so it stays null for screens
     * without a content layout.
     */
    protected BaseView[] subViews;
    public P presenter;
    private Unbinder unbinder;
    /**
     * At most one loading dialog is held; showLoadingDialog cancels the previous one before
     * creating another.
     */
    private MLoadingDialog mDialogLoading;
    protected CenterTitleToolbar toolbar;
    /**
     * The inflated subclass layout; stays null when getLayoutId returns 0.
     */
    private View homeView;

    //****************************toolbar的基本配置****************************************//
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation adjustment is in place when the platform
        // sets up the activity; it applies only on Android O and later, and only to translucent or
        // floating activities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Utils.isTranslucentOrFloating(this)) {
                Utils.fixOrientation(this);
            }
        }
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.StatusBarLightMode(this);

        //默认的layout
        setContentView(R.layout.activity_base_toolbar);
        // FLAG_SECURE applies to every subclass screen, blocking screenshots and screen recording
        // and blanking the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        //页面渲染内容
        toolbar = findViewById(R.id.base_toolbar);
        FrameLayout baseActivityContent = findViewById(R.id.base_activity_content);

        // The presenter is attached before handleIntent and restoreState so those hooks can
        // already use it; a null from getPresenter skips attaching.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        //解析intent的数据放在最前面,如果有必须传进来的可以在处理完之前给出提示
        handleIntent(getIntent());
        // restoreState runs only when the activity is being recreated; a fresh launch skips it.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        //设置内容内的布局layout
        if (getLayoutId() != 0) { // 如果有需要使用并添加到当前布局里的内容
            // Passing the frame as parent gives the layout its LayoutParams, while attachToRoot
            // false leaves adding the view to the next line.
            homeView = getLayoutInflater().inflate(getLayoutId(), baseActivityContent, false);
            baseActivityContent.addView(homeView);
            beforeBind(); // 如果需要在ButterKnife.bind之前设置一些东西则重写此方法
            // Binding happens after the subclass layout is in the tree so annotated fields
            // resolve; beforeBind is the last point before that.
            unbinder = ButterKnife.bind(this);
            // 设置子视图,如果需要在此模块通过MVP的形式来实现其中的业务.先add和绑定presenter对象
            subViews = addSubViews();
            // Null entries are skipped; each sub-view gets this activity as context and is linked
            // both ways with its own presenter.
            if (!CollectionUtil.isArrayEmpty(subViews)) {
                for (BaseView view : subViews) {
                    if (view != null) {
                        view.setContext(this);
                        BasePresenter p = view.getPresenter();
                        if (p != null) {
                            view.attachPresenter(p);
                            p.attachView(view);
                        }
                    }
                }
            }
        }

        // Common presenters are attached whether or not a content layout was inflated.
        commonPresenters = addCommonPresenter();
        if (!CollectionUtil.isArrayEmpty(commonPresenters)) {
            for (BasePresenter commonPresenter : commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.attachView(this);
                }
            }
        }

        // init runs before setupToolbar, so anything a subclass sets in init can affect what
        // getTitleResId and showBackButton return.
        init(savedInstanceState);
        setupToolbar();
        afterInit();

        // Logs the concrete subclass name under "current_page" each time a screen is created.
        SoutUtil.sout("current_page", this.getClass().getSimpleName());
    }

    /**
     * On O and later, orientation requests from translucent or floating activities are dropped;
     * every other case goes to the platform.
     */
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Utils.isTranslucentOrFloating(this)) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
        }
        // When the new intent is null, the intent already held is handled again.
        handleIntent(getIntent());
    }

    /**
     * 设置Toolbar
     */
    protected void setupToolbar() {
        initToolbar();
    }

    private void initToolbar() {
        if (toolbar != null) {
            // A title id of 0 hides the whole toolbar, yet the back-button branch below still
            // configures the hidden toolbar.
            if (getTitleResId() == 0) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setTitle(getTitleResId()); // 设置中间的标题
                toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.ff333840));

                if (toolbar.getTextTitle()!=null){
                    toolbar.getTextTitle().setTextSize(18);
                }
            }
            if (showBackButton()) { // 如果需要显示默认的回退按钮
                // Clicks go through goBackClick, so subclasses override that method to change what
                // back does.
                toolbar.setNavigationIcon(backGetDrawable()); // 左侧默认显示回退按钮
                toolbar.setNavigationOnClickListener(view -> goBackClick());
            } else { // 不显示默认按钮
                toolbar.setNavigationIcon(null);
            }
        }
    }
    //****************************toolbar的基本配置--END****************************************//

    //********************EditText点击空白区域会收回键盘**************************//
    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, once per gesture; the event always reaches super, so hiding
        // the keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击空白处是否收起键盘
     */
    protected boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // Bounds come from window coordinates. Example: an EditText at (40, 200) sized 300x50
        // covers x 40–340 and y 200–250, so a press at (100, 260) is outside and returns true; the
        // strict comparisons count a press exactly on the edge as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        // No focused view, or focus on something other than an EditText, never hides the keyboard.
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //********************EditText点击空白区域会收回键盘**************************//

    //********************对外公用的一些方法**************************//
    protected void replaceFragment(Fragment fragment, String nameFragment) {
        // The current layout must contain fragment_content_container; commit schedules the
        // replacement rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content_container, fragment, nameFragment).commit();
    }

    /**
     * 显示加载进度条
     */
    public void showLoadingDialog(String text) {
        // Cancelling first keeps at most one dialog; the new one is shown before its tip text is
        // set.
        hideLoadDialog();
        mDialogLoading = new MLoadingDialog( this, R.style.MyDialogBg);
        mDialogLoading.show();
        // Null or empty text falls back to the common_loading string.
        if (!TextUtils.isEmpty(text)) {
            mDialogLoading.setTips(text);
        } else {
            String strDefaultTip = getResources().getString(R.string.common_loading);
            mDialogLoading.setTips(strDefaultTip);
        }
    }

    /**
     * 取消加载进度条
     */
    public void hideLoadDialog() {
        if (mDialogLoading != null) {
            mDialogLoading.cancel();
            // Nulling the field makes repeated calls, including the one in onDestroy, do nothing.
            mDialogLoading = null;
        }
    }

    //********************生命周期**************************//
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown runs after super.onDestroy: dialog, view bindings, main presenter, common
        // presenters, sub-views, then the toolbar listener.
        hideLoadDialog();
        //先detach view and bindPresenter
        if (unbinder != null){
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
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
        if (toolbar != null) {
            // Clearing the listener drops the lambda that refers back to this activity.
            toolbar.setNavigationOnClickListener(null);
            toolbar = null;
        }

    }

    //****************** 重写些公共的事件监听 ************************//
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false means the menu key is reported as unhandled instead of reaching the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU)
            return false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 后退按钮点击后事件
     */
    public void goBackClick() {
        onBackPressed();
    }

    // ****************子类需要重写的方法****************************//
    protected abstract int getTitleResId();

    /**
     * Called from onCreate once the layout, bindings and presenters are ready and before the
     * toolbar is configured.
     */
    public abstract void init(@Nullable Bundle savedInstanceState);

    @Nullable
    protected void handleIntent(Intent intent) {
    }

    @Nullable
    protected void restoreState(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The default null means no common presenters; overrides return presenters to attach to this
     * activity.
     */
    public BasePresenter[] addCommonPresenter() {
        return null;
    }
    /**
     * Consulted only when getLayoutId is non-zero.
     */
    public BaseView[] addSubViews() {
        return null;
    }

    /**
     * @return 默认操作栏是否显示回退按钮
     */
    protected abstract boolean showBackButton();

    /**
     * Used only when showBackButton returns true.
     */
    public int backGetDrawable() {
        return R.drawable.app_title_back_normal;
    }

    /**
     * 在这里加载主要的layout布局
     */
    protected abstract int getLayoutId();

    /**
     * Called only when getLayoutId is non-zero, right before ButterKnife.bind.
     */
    protected void beforeBind(){};
    protected void afterInit() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Called once in onCreate; the result is stored in presenter and attached when non-null.
     */
    public abstract P getPresenter();

    public String pageName(){
        return null;
    }

}
