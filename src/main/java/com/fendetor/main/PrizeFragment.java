/*
 * Shows a fixed layout as a tab page, with no presenter, no view setup and no data to load.
 */
package com.fendetor.main;

import android.os.Bundle;

import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.rock.R;

public class PrizeFragment extends BaseFragment implements BaseLoadData {

    /**
     * Created with an empty argument bundle, like the other tab fragments here.
     */
    public static PrizeFragment newInstance() {
        PrizeFragment fragment = new PrizeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prize_layout;
    }
}
