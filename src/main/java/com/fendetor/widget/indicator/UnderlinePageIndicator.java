/*
 * Splits its padded width into one slot per pager page and fills the slot under the current scroll
 * position, so the bar moves smoothly as the pager scrolls. Scroll callbacks set the page and the
 * fractional offset, selection updates them only when the pager is idle, and the scroll state
 * decides whether a fading bar is drawn at all.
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
 * ViewPager下划线指示: 宽度等分给每页, 下划线跟随滑动; offset为线两端各缩进的距离
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True by default, so the bar stays hidden while the pager is idle unless setFades(false) is
     * called.
     */
    private boolean mFades = true;
    /**
     * Inset in pixels, applied to both ends of the bar.
     */
    private int mOffset;

    private ViewPager mViewPager;
    private int mCurrentPage;
    private float mPositionOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public UnderlinePageIndicator(Context context) {
        super(context);
        init();
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.parseColor("#FF6E11"));
    }

    /**
     * true时只在滑动过程中显示下划线
     */
    public void setFades(boolean fades) {
        mFades = fades;
        invalidate();
    }

    public void setOffset(int offset) {
        mOffset = offset;
        invalidate();
    }

    public void setSelectedColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // When fading is on, an idle pager draws nothing, so the bar shows only while the pager is
        // moving.
        if (count == 0 || (mFades && mScrollState == ViewPager.SCROLL_STATE_IDLE)) {
            return;
        }
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        // Example: 300 px wide, 3 pages, offset 10: pageWidth is 100, and halfway from page 0 to
        // page 1 (offset 0.5) gives left 0+50+10 = 60 and right 60+100−20 = 140.
        float left = getPaddingLeft() + pageWidth * (mCurrentPage + mPositionOffset) + mOffset;
        float right = left + pageWidth - 2 * mOffset;
        // An offset of half the slot width or more would make the bar empty or reversed, so it is
        // not drawn.
        if (right > left) {
            canvas.drawRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom(), mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the visible area and positionOffset is the fraction
        // toward the next page; the left edge adds both together.
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only applied while idle; during a scroll, onPageScrolled already tracks the position,
        // and a jump here would make the bar skip ahead.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPositionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Redraws on each state change, so a fading bar appears when scrolling starts and
        // disappears when the pager goes idle.
        mScrollState = state;
        invalidate();
    }
}
