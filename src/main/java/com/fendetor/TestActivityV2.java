/*
 * A reduced debug screen with buttons for login, the about web page, the publication history page
 * and the main page, each opened through IntentUtils.
 */
package com.fendetor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.common.MConfiger;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.rock.R;
import com.util.IntentUtils;

/**
 * 简版测试页：登录、网页、公示和首页入口
 */
public class TestActivityV2 extends BaseActivity {

    @Override
    protected int getTitleResId() {
        return R.string.test_title;
    }

    /**
     * Nothing is set up here; the page's only behaviour is in its click handlers.
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_v2_layout;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used, because the page only starts other screens.
        return null;
    }

    @OnClick({R.id.btn_login, R.id.btn_webview, R.id.btn_notice})
    public void onLogin(View v) {
        // The three buttons share one handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.btn_login:
                IntentUtils.startLoginActivity(this, -1);
                break;
            case R.id.btn_webview:
                IntentUtils.startWebViewActivity(this, MConfiger.URL_ABOUT, getResources().getString(R.string.test_btn_webview));
                break;
            case R.id.btn_notice:
                IntentUtils.startPubHisActivity(this, -1);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_mainpage)
    public void onPublish(View v) {
        IntentUtils.startMainActivity(this);
    }
}
