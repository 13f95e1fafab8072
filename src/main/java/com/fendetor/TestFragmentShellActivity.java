/*
 * Minimal BaseActivity subclass whose overrides supply layout id 0, a null presenter and no action
 * when the network connects.
 */
package com.fendetor;

import com.zenvotia.common.base.BasePresenter;
import com.fendetor.base.BaseActivity;

public class TestFragmentShellActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onNetworkConnected() {

    }
}
