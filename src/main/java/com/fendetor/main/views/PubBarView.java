/*
 * One bar of a chart for a PPublishHisItemEntity. setInfo shows the entry's date, formatted amount
 * and member count, colours the bar by selection, and scales its height against the largest
 * amount. Each constructor inflates and binds pub_bar_layout, and ButterKnife routes clicks on the
 * bar to onItemClick, which passes this view and the code 2 to the listener. getInfo returns the
 * entity from the last setInfo, so a listener can read it from the view it receives.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PPublishHisItemEntity;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class PubBarView extends LinearLayout
        implements NoConfusion {
    public PubBarView(Context context) {
        super(context);
        init();
    }

    public PubBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.pub_bar_bottom_tips)
    TextView mTxtBottomTxtView;

    @BindView(R.id.pub_bar)
    RelativeLayout mBar;

    @BindView(R.id.pub_bar_content)
    TextView mBarContent;

    @BindView(R.id.pub_bar_topindicator)
    TextView mTxtTopIndicator;


    private PPublishHisItemEntity mEntity;

    private IItemListener mListener;

    private void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_bar_layout, PubBarView.this, true);
        ButterKnife.bind(this);
    }

    public void setInfo(PPublishHisItemEntity entity, Double maxTotalAmnt) {
        mEntity = entity;
        // A null noticeDateV2 leaves the bottom text unchanged, so a reused view can keep an
        // earlier entry's date.
        if (entity.noticeDateV2 != null) {
            String content = StrUtil.formatePubHisTime(entity.noticeDateV2);
            mTxtBottomTxtView.setText(content);
        }

        String content = StrUtil.formateWanSimple(mEntity.totalAmount);
        mBarContent.setText(content);

        content = entity.totalMember + "人";
        mTxtTopIndicator.setText(content);

        // The amount and member count are visible only when the entity is selected. The colour
        // chosen here is applied at the end, after any resizing.
        int color;
        if (mEntity.isSelected) {
            mBarContent.setVisibility(View.VISIBLE);
            mTxtTopIndicator.setVisibility(View.VISIBLE);
            color = getResources().getColor(R.color.common_bar_press);
        } else {
            mBarContent.setVisibility(View.GONE);
            mTxtTopIndicator.setVisibility(View.GONE);
            color = getResources().getColor(R.color.common_bar_normal);
        }

        // Example: a totalAmount of 30 against a maximum of 120 gives 0.25. If dp_90 resolves to
        // 270 px, the height is 67. If dp_26 resolves to 78 px, the floor raises it to 78. A null
        // maximum keeps the bar's current height.
        if (maxTotalAmnt != null) {
            double per = entity.totalAmount / maxTotalAmnt;
            double dimen = getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_90);
            int height = (int) (per * dimen);
            int minLength = (int) getResources().getDimension(com.zenvotia.common.R.dimen.dp_26);
            if (height <= minLength) {
                height = minLength;
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBar.getLayoutParams();
            params.height = height;
            mBar.setLayoutParams(params);
        }

        mBar.setBackgroundColor(color);
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.pub_bar)
    public void onItemClick(View view) {
        if (mListener != null) {
            mListener.onItemClick(this, 2);
        }
    }

    public PPublishHisItemEntity getInfo() {
        return mEntity;
    }
}
