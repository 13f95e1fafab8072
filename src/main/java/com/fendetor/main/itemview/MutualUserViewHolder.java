/*
 * Shows the user list of a BMutualEntity as ViewPager pages with a line indicator. The first
 * setMsg creates a HomeUserPagerAdapter with the list and the current listener, attaches it and
 * links the indicator; later calls only replace the list. setItemListener must therefore come
 * before the first setMsg, because the listener reaches the adapter only when it is created.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.fendetor.main.adapter.HomeUserPagerAdapter;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.rock.R;
import com.fendetor.widget.indicator.LinePageIndicator;

public class MutualUserViewHolder extends MutualViewHolder {
    public static final int SRC_ITEM = 1;
    public static final int SRC_IMG = 2;

    private Context mContext;

    @BindView(R.id.viewpager_home_user)
    ViewPager mViewPager;

    @BindView(R.id.line_indicator)
    LinePageIndicator pageIndicator;

    private IItemListener mListener;

    HomeUserPagerAdapter pagerAdapter;

    public MutualUserViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;

        ButterKnife.bind(this, itemView);
        // Keeps one page on each side of the current page alive off-screen.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void setMsg(BMutualEntity msg) {
        if (pagerAdapter == null) {
            pagerAdapter = new HomeUserPagerAdapter(mContext, msg.userList, mListener);
            mViewPager.setAdapter(pagerAdapter);
            pageIndicator.setViewPager(mViewPager);
        } else {
            pagerAdapter.setList(msg.userList);
        }
    }

    @Override
    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

}
