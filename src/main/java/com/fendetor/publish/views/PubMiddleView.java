/*
 * Two-option switch for today and previous above a PubMidSubHeader, passing data, listener and tip
 * visibility down to that header. A click highlights the chosen option with setIndex and reports
 * TODAY or PRE to the listener. The same listener is handed to the sub header, so it also receives
 * tab indices 0 to 4; TODAY and PRE are 100 and 101, outside that range, which lets one listener
 * tell the two sources apart.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.rock.R;

public class PubMiddleView extends RelativeLayout implements View.OnClickListener, NoConfusion {
    public static final byte TODAY = 100;
    public static final byte PRE = 101;

    @BindView(R.id.mid_today)
    TextView mTxtToday;
    @BindView(R.id.mid_pre)
    TextView mTxtPre;
    private int mIndex;
    /**
     * Set through setListener, which also hands it to the sub header.
     */
    private IItemListener mListener;
    @BindView(R.id.pub_mid_subheader)
    PubMidSubHeader subHeader;

    private PLatestInfoEntity entity;


    public PubMiddleView(Context context) {
        super(context);
        init();
    }

    public PubMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMiddleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_middleview_layout, this, true);
        ButterKnife.bind(this);
        mTxtToday.setOnClickListener(this);
        mTxtPre.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTxtToday) {
            setIndex(0);
            if (mListener != null) {
                mListener.onItemClick(null, TODAY);
            }
        } else if (v == mTxtPre) {
            setIndex(1);
            if (mListener != null) {
                mListener.onItemClick(null, PRE);
            }
        }

    }

    /**
     * Index 0 selects today and any other value selects previous: the selected option gets the
     * rounded drawable and white text, the other no background and common_888 text.
     */
    public void setIndex(int index) {
        mIndex = index;

        Drawable drawable = getResources().getDrawable(R.drawable.round_corner_pubmid_select_shap);
        int normal = getResources().getColor(R.color.common_888);
        int selected = getResources().getColor(R.color.common_white);

        if (index == 0) {
            mTxtToday.setBackground(drawable);
            mTxtPre.setBackground(null);
            mTxtToday.setTextColor(selected);
            mTxtPre.setTextColor(normal);
        } else {
            mTxtToday.setBackground(null);
            mTxtPre.setBackground(drawable);
            mTxtToday.setTextColor(normal);
            mTxtPre.setTextColor(selected);
        }
    }

    /**
     * Only the sub header's tab highlight returns to its first tab; the today/previous switch and
     * the card data are left as they are.
     */
    public void reset() {
        subHeader.setIndex(0);
    }

    public void setInfo(PLatestInfoEntity info) {
        entity = info;
        subHeader.setInfo(info);
    }

    /**
     * Must be called for sub-header tab clicks to be reported as well; without it neither view
     * reports clicks.
     */
    public void setListener(IItemListener listener) {
        mListener = listener;
        subHeader.setItemListener(mListener);
    }

    public void showBottomTips(boolean show) {
        subHeader.showBottomTips(show);
    }
}
