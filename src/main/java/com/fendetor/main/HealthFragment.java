/*
 * Supplies the layout for a health tab fragment that has no presenter and does nothing in initView
 * or loadData.
 */
package com.fendetor.main;

import android.os.Bundle;

import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.rock.R;

public class HealthFragment extends BaseFragment implements BaseLoadData {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_layout;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    /**
     * The empty Bundle makes sure getArguments returns a bundle rather than null for fragments
     * made here.
     */
    public static HealthFragment newInstance() {
        HealthFragment healthFragment = new HealthFragment();
        Bundle bundle = new Bundle();
        healthFragment.setArguments(bundle);
        return healthFragment;
    }
}
