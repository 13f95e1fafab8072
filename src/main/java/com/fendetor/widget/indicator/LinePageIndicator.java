/*
 * Draws one short horizontal line for each page of a connected ViewPager, centered as a group, and
 * draws the selected page's line with a second paint. It registers as the pager's page change
 * listener and redraws when a page is selected. The page count is read from the pager's adapter at
 * each draw, so it follows adapter changes once a redraw happens.
 */
package com.fendetor.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager的页码指示: 每页一段短线居中排开, 当前页高亮
 */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineWidth;
    private float mGapWidth;

    private ViewPager mViewPager;
    private int mCurrentPage;

    public LinePageIndicator(Context context) {
        super(context);
        init();
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // Sizes are set in dp and converted here with the screen density: lines are 12 dp long
        // with 4 dp gaps, and strokes are 2 dp thick.
        mLineWidth = 12 * density;
        mGapWidth = 4 * density;
        mPaintUnselected.setColor(Color.parseColor("#E5E5E5"));
        mPaintUnselected.setStrokeWidth(2 * density);
        mPaintSelected.setColor(Color.parseColor("#FF6E11"));
        mPaintSelected.setStrokeWidth(2 * density);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Removes itself from the previous pager, so that pager's page changes no longer move
            // this indicator.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        // Starts from the pager's current item, since no selection event has arrived yet.
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a pager or an adapter there is nothing to count, so nothing is drawn.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Example: at density 1, 3 pages take 3×12 + 2×4 = 44 px; in a 100 px wide view the first
        // line starts at (100−44)/2 = 28.
        float total = count * mLineWidth + (count - 1) * mGapWidth;
        float left = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float start = left + i * (mLineWidth + mGapWidth);
            // If mCurrentPage is outside 0 to count−1, no line is highlighted.
            canvas.drawLine(start, y, start + mLineWidth, y, i == mCurrentPage ? mPaintSelected : mPaintUnselected);
        }
    }

    /**
     * Scroll progress is ignored, so the highlight jumps only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
