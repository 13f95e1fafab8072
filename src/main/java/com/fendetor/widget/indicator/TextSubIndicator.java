/*
 * Draws a bar under one TextView from a list, as wide as that view's text and centered on the view
 * horizontally. Positions come from the window coordinates of both views at draw time, so the bar
 * only follows a tab's new position once setIndex or setViews causes a redraw.
 */
package com.fendetor.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组TextView标签下方的指示线: 画在选中标签文字的正下方, 与文字等宽
 */
public class TextSubIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TextView> mViews = new ArrayList<>();
    /**
     * -1 means no selection, so nothing is drawn until setIndex gets an index in range.
     */
    private int mIndex = -1;

    /**
     * Buffers for window positions, reused so onDraw creates no arrays.
     */
    private final int[] mSelfLoc = new int[2];
    private final int[] mViewLoc = new int[2];

    public TextSubIndicator(Context context) {
        super(context);
        init();
    }

    public TextSubIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextSubIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.parseColor("#FF6E11"));
    }

    public void setViews(List<TextView> views) {
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
        invalidate();
    }

    /**
     * 越界的index不画线
     */
    public void setIndex(int index) {
        mIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndex < 0 || mIndex >= mViews.size()) {
            return;
        }
        TextView view = mViews.get(mIndex);
        getLocationInWindow(mSelfLoc);
        view.getLocationInWindow(mViewLoc);
        // Measures the text rather than the view, so the view's padding does not widen the bar.
        float textWidth = view.getPaint().measureText(String.valueOf(view.getText()));
        // Example: with this view at x=0, a tab at x=200 that is 100 wide, and text 40 wide, the
        // center is 250 and the bar runs from 230 to 270.
        float center = mViewLoc[0] - mSelfLoc[0] + view.getWidth() / 2f;
        // The bar fills the full height of this view.
        canvas.drawRect(center - textWidth / 2f, 0, center + textWidth / 2f, getHeight(), mPaint);
    }
}
