/*
 * Shows a swipeable banner of PMineBannerEntity pages with a line indicator under the pager. Each
 * constructor inflates the layout into this view and binds its children. setInfo then creates the
 * pager adapter on its first call and only swaps the list on later calls, showing the indicator
 * only when there is more than one page.
 */
package com.fendetor.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PMineBannerEntity;
import com.fendetor.mine.adapter.MineBannerPagerAdapter;
import com.fendetor.rock.R;
import com.fendetor.widget.indicator.LinePageIndicator;

import java.util.List;

public class MineBannerView extends RelativeLayout implements NoConfusion {

    private MineBannerPagerAdapter mAdapter;

    @BindView(R.id.mine_banner_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.mine_banner_indicator)
    LinePageIndicator mLinePagerIndicator;

    private List<PMineBannerEntity> mList;

    public MineBannerView(Context context) {
        super(context);
        init();
    }

    public MineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children direct children of the banner, and
        // binding must follow inflation so the ids can be found.
        inflater.inflate(R.layout.mine_banner_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setInfo(List<PMineBannerEntity> list, IItemListener listener) {

        // The listener is applied only when the adapter is first created; on later calls it is
        // ignored and only the list changes.
        if (mAdapter == null) {
            mAdapter = new MineBannerPagerAdapter(list);
            mAdapter.setItemListener(listener);

            mViewPager.setAdapter(mAdapter);
            mLinePagerIndicator.setViewPager(mViewPager);
        } else {
            mAdapter.setList(list);
        }

        // The list must be non-null. For example, one banner hides the indicator, while two or
        // more show it.
        if (list.size() > 1) {
            mLinePagerIndicator.setVisibility(VISIBLE);
        } else {
            mLinePagerIndicator.setVisibility(GONE);
        }
    }
}
