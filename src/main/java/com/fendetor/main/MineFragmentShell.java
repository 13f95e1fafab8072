/*
 * Switches the page's child container between the personal page and a login screen, according to
 * LoginManager's login state. initView builds the first child, and each login event of type 1, 2
 * or 3, delivered on the main thread through EventBus, builds a fresh one. This only works while
 * the subscription is registered, which lasts from onCreate to onDestroy. Activity results are
 * passed on to the current MineFragment, which is null while the login screen is shown.
 */
package com.fendetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.common.base.BaseFragment;
import com.fendetor.login.LoginFragment;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.presenter.MinePresenter;
import com.fendetor.rock.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <我的></>
 */

public class MineFragmentShell extends BaseFragment<MinePresenter> implements BaseLoadData {

    /**
     * Used only to forward activity results; it is set to each new personal page, or to null when
     * the login screen replaces it.
     */
    private MineFragment mineFragment;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_shell_layout;
    }

    @Override
    public MinePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    public static MineFragmentShell newInstance() {
        MineFragmentShell fragment = new MineFragmentShell();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void refresh() {
        // Each call replaces the child with a new instance. commitAllowingStateLoss lets the swap
        // run even after state has been saved, at the cost of losing it if that state is restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (LoginManager.getInstance().isLogin()) {
            mineFragment = MineFragment.newInstance();
            transaction.replace(R.id.fragment_content_container, mineFragment).commitAllowingStateLoss();
        } else {
            LoginFragment loginFragment = LoginFragment.newInstance();
            mineFragment = null;
            transaction.replace(R.id.fragment_content_container, loginFragment).commitAllowingStateLoss();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent eventData) {
        int type = eventData.type;
        //登陆成功登出都需要刷新
        if (type == 2 || type == 1 || type == 3) {
            LoginManager.getInstance().isLogin();
            refresh();
        }
    }

    @Override
    protected void initView() {
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MineFragment reacts to REQ_CODE_MYINFO in onActivityResult, so the shell hands every
        // result to it directly.
        if (mineFragment != null) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
