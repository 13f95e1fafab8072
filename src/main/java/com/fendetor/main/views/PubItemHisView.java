/*
 * Bar chart of past periods. setInfo stores the listener, finds the largest non-null totalAmount
 * into mMaxAmount, then adds one equally weighted PubBarView per entry with that maximum and the
 * listener. reset clears isSelected on selected entries and redraws those bars at the same scale.
 * It acts only on bars built by the last setInfo call.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PPublishHisItemEntity;
import com.fendetor.rock.R;

import java.util.List;

/**
 * 历史公示柱状图。"更多"以 source 1 回调，点击柱子由 PubBarView 以 source 2 回调。
 */
public class PubItemHisView extends RelativeLayout implements NoConfusion {

    private LinearLayout mLinearBars;
    private IItemListener mListener;
    /**
     * 当前各柱子中最大的金额，柱高按它等比缩放
     */
    private Double mMaxAmount;

    public PubItemHisView(Context context) {
        super(context);
        init();
    }

    public PubItemHisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubItemHisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pubv2_item_his_layout, this, true);
        mLinearBars = findViewById(R.id.pub_his_bars);
        // The "more" link calls back with null data and source 1.
        findViewById(R.id.pub_his_more_txt).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(null, 1);
            }
        });
    }

    /**
     * 每次调用都重建全部柱子
     */
    public void setInfo(List<PPublishHisItemEntity> list, IItemListener listener) {
        mListener = listener;
        mLinearBars.removeAllViews();
        // Cleared before the scan so an old maximum cannot carry over into a new list.
        mMaxAmount = null;
        for (PPublishHisItemEntity item : list) {
            // Example: amounts 3.0, null and 5.5 give mMaxAmount 5.5; the null entry still gets a
            // bar in the second loop.
            if (item.totalAmount != null && (mMaxAmount == null || item.totalAmount > mMaxAmount)) {
                mMaxAmount = item.totalAmount;
            }
        }
        for (PPublishHisItemEntity item : list) {
            PubBarView barView = new PubBarView(getContext());
            barView.setInfo(item, mMaxAmount);
            barView.setListener(listener);
            // Width 0 with weight 1 splits the row equally, so four bars each take a quarter.
            mLinearBars.addView(barView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * 取消所有柱子的选中状态
     */
    public void reset() {
        for (int i = 0; i < mLinearBars.getChildCount(); i++) {
            PubBarView barView = (PubBarView) mLinearBars.getChildAt(i);
            PPublishHisItemEntity item = barView.getInfo();
            if (item != null && item.isSelected) {
                item.isSelected = false;
                // Redraws with the stored maximum so bar heights keep the same scale as the
                // others.
                barView.setInfo(item, mMaxAmount);
            }
        }
    }
}
