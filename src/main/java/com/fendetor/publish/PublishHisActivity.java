/*
 * Hosts the publish history fragment under a header bar. initData sets up the header and creates
 * and attaches the fragment. The fragment's data is loaded only on the first onResume after that.
 * Any header tap sets a cancelled result and closes the screen. The screen uses no presenter.
 */
package com.fendetor.publish;

import android.app.Activity;

import butterknife.BindView;

import com.zenvotia.common.base.BasePresenter;
import com.fendetor.base.BaseActivity;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;

public class PublishHisActivity extends BaseActivity {

    @BindView(R.id.header)
    MutualHeader mHeader;

    PublishHistroyFragment historyFragment;

    @Override
    protected void initData() {
        super.initData();
        mHeader.updateType(1);
        String title = getResources().getString(R.string.pub_his_title);
        mHeader.setTitle(title);
        // The tag is ignored, so every header item cancels and finishes.
        mHeader.setItemListener(((obj, tag) -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }));

        historyFragment = PublishHistroyFragment.newInstance();
        replaceFragment(historyFragment,"PublishHistroyFragment");
    }

    /**
     * Set after the first onResume so later resumes, such as coming back from another screen, do
     * not reload the fragment's data.
     */
    private boolean isLoad;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isLoad && historyFragment != null) {
            historyFragment.loadData();
        }
        isLoad = true;
    }

    @Override
    protected void onNetworkConnected() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_layout;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
