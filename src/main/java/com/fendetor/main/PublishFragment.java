/*
 * Shows a two-page ViewPager, with pages of type 1 and 2, under a sub-header that acts as its tab
 * bar. Tapping a header item moves the pager, and selecting a page highlights that header item and
 * asks the adapter to load that page. loadData loads page 0 only the first time and relies on
 * initView having created mAdapter.
 */
package com.fendetor.main;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.common.IItemListener;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.main.views.HomePublishHeaderSub;
import com.fendetor.publish.adapter.PublishFragmentAdapter;
import com.fendetor.publish.entity.PublishEntity;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.util.ArrayList;
import java.util.List;

public class PublishFragment extends BaseFragment implements BaseLoadData {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.home_publish_header_sub)
    HomePublishHeaderSub subHeader;

    public static PublishFragment newInstance() {
        PublishFragment fragment = new PublishFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        subHeader.setListener(mItemListener);

        // List order fixes the pager positions: position 0 is the type 1 page and position 1 is
        // the type 2 page.
        List<PublishEntity> list = new ArrayList<>();
        PublishEntity entity = new PublishEntity();
        entity.mType = 1;
        list.add(entity);

        entity = new PublishEntity();
        entity.mType = 2;
        list.add(entity);


        mAdapter = new PublishFragmentAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        subHeader.setViewPager(mViewPager);
    }

    private PublishFragmentAdapter mAdapter;

    private boolean isLoad = false;

    @Override
    public void initData() {
        super.initData();
        SDLog.d(TAG, "[initData]");
    }

    @Override
    public void loadData() {
        SDLog.d(TAG, "[loadData] start load data...");
        // isLoad turns repeat calls into no-ops; later pages load through onPageSelected instead.
        if (!isLoad) {
            mAdapter.loadData(0);
        }
        isLoad = true;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_layout;
    }

    /**
     * The header item's position is used directly as the pager index.
     */
    private IItemListener mItemListener = (item, position) -> mViewPager.setCurrentItem(position);

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            subHeader.setSelect(position);
            if (mAdapter != null) {
                mAdapter.loadData(position);
            }

            SDLog.d(TAG, "[onPageSelected] pos:" + position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
