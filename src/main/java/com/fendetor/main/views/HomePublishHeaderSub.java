/*
 * Two-tab header for the publish list: a latest button and a history button above an underline
 * indicator tied to a ViewPager. Tapping a button reports its index, 0 or 1, to the listener and
 * then recolours both buttons. The indicator follows the pager only after setViewPager has been
 * called. setSelect only changes colours and never notifies the listener.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;
import com.fendetor.widget.indicator.UnderlinePageIndicator;

public class HomePublishHeaderSub extends LinearLayout implements NoConfusion {

    @BindView(R.id.home_publish_btn_latest)
    Button btnLatest;

    @BindView(R.id.home_publish_btn_histroy)
    Button btnHistroy;

    @BindView(R.id.home_publish_indicator)
    UnderlinePageIndicator linePageIndicator;

    private IItemListener mListener;

    public HomePublishHeaderSub(Context context) {
        super(context);
        init();
    }

    public HomePublishHeaderSub(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePublishHeaderSub(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_publish_subheader_layout, this, true);
        ButterKnife.bind(this);
        // Indicator setup: no fading, a fixed offset from a dimension resource, and the same
        // orange that marks the selected button text.
        linePageIndicator.setFades(false);
        int ofBottom = (int) getResources().getDimension(com.zenvotia.common.R.dimen.dp_56);
        linePageIndicator.setOffset(ofBottom);
        int color = getResources().getColor(R.color.common_orange);
        linePageIndicator.setSelectedColor(color);
        // Latest starts as the selected tab.
        setSelect(0);
    }

    @OnClick(R.id.home_publish_btn_latest)
    public void onBtnLatestClick(View v) {
        if (mListener != null) {
            // The entity argument is null; the index alone tells the listener which tab was
            // tapped.
            mListener.onItemClick(null, 0);
        }
        setSelect(0);
    }

    @OnClick(R.id.home_publish_btn_histroy)
    public void onBtnHistroyClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(null, 1);
        }
        setSelect(1);
    }

    /**
     * Any index other than 0 selects history, so only 0 and 1 have distinct meanings.
     */
    public void setSelect(int index) {
        int defColor = getResources().getColor(R.color.common_333);
        int sColor = getResources().getColor(R.color.common_orange);
        if (index == 0) {
            btnLatest.setTextColor(sColor);
            btnHistroy.setTextColor(defColor);
        } else {
            btnLatest.setTextColor(defColor);
            btnHistroy.setTextColor(sColor);
        }
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    public void setViewPager(ViewPager vp) {
        // Until this is called the indicator has no pager to follow.
        linePageIndicator.setViewPager(vp);
    }
}
