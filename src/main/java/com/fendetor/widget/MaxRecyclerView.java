/*
 * RecyclerView whose measured height is capped at dpValue converted to pixels, while its width is
 * kept as measured.
 */
package com.fendetor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.common.utils.DensityUtils;

/**
 * 类描述: 最大高度由 dpValue 限定的 RecyclerView
 */

public class MaxRecyclerView extends RecyclerView {
    /**
     * Stays 0 unless setDpValue is called, and the cap still applies in that case.
     */
    private float dpValue;

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * No new layout is requested here; the value takes effect at the next measure pass.
     */
    public void setDpValue(float dpValue) {

        this.dpValue = dpValue;

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // RecyclerView measures normally first, and the smaller of that height and the cap is
        // kept: for example, content of 900 px under a 600 px cap gives 600, while 400 px stays
        // 400.
        super.onMeasure(widthSpec, heightSpec);
        int targetHeight = DensityUtils.dp2px(dpValue);
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), targetHeight));
    }
}
