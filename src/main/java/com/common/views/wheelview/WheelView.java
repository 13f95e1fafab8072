/*
 * A vertical wheel picker that draws items as text and selects by dragging. It keeps its own copy
 * of the data, the selected index and a scroll offset in pixels. Whenever an item is selected, the
 * offset equals index times the row height. Dragging moves the offset within bounds, and release
 * or cancel rounds it to the nearest index. Drawing places item i at the view centre plus i rows,
 * minus the offset.
 */
package com.common.views.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下拖动选择, 松手后停在最近的一项; 条目文字取toString()
 */
public class WheelView<T> extends View {

    /**
     * 可见条数, 选中项在中间
     */
    private static final int VISIBLE_COUNT = 5;

    /**
     * Holds a copy of the caller's list, so changes the caller makes after setData do not show
     * until setData is called again.
     */
    private final List<T> mData = new ArrayList<>();
    private int mSelected;
    /**
     * The scroll offset in pixels from item 0; it ranges from 0 to (size - 1) * mItemHeight.
     */
    private float mScrollY;
    /**
     * The Y position of the previous touch event, used to turn each move into a difference.
     */
    private float mLastY;

    private int mItemHeight;
    private Paint mTextPaint;
    private Paint mLinePaint;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The row height is 40dp converted to pixels for this display, and every position and
        // bound scales with it.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(2f);
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Reapplies the old selection clamped to the new size; for example, index 4 with a new
        // list of 3 items becomes 2.
        setSelectedItemPosition(mSelected);
    }

    /**
     * 越界的位置取最近的一端
     */
    public void setSelectedItemPosition(int position) {
        // For an empty list, min(position, -1) is -1 and max(0, -1) is 0, so mSelected is 0 even
        // with no data; getSelectedItemData checks for that case.
        mSelected = Math.max(0, Math.min(position, mData.size() - 1));
        // The offset is snapped to the row, which also cancels any drag that was partly done.
        mScrollY = mSelected * mItemHeight;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelected;
    }

    /**
     * 没有数据时返回null
     */
    public T getSelectedItemData() {
        return mData.isEmpty() ? null : mData.get(mSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is five rows; resolveSize lets an exact or at-most height from the
        // parent take priority.
        int height = resolveSize(mItemHeight * VISIBLE_COUNT, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // These two lines mark the selection band, one row tall and centred vertically.
        float top = centerY - mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this shifts the baseline down so that the
        // text's visual middle sits on y.
        float baseOffset = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mData.size(); i++) {
            // Example: with a 100px row and mScrollY 200, item 2 lands exactly on centreY and item
            // 3 lands one row below it.
            float y = centerY + i * mItemHeight - mScrollY;
            // Items more than a row outside the view are skipped; only visibility is affected, not
            // layout.
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            // Only the item within half a row of the centre is drawn in the dark colour; the
            // others are drawn grey.
            boolean center = Math.abs(y - centerY) < mItemHeight / 2f;
            mTextPaint.setColor(Color.parseColor(center ? "#333333" : "#999999"));
            canvas.drawText(String.valueOf(mData.get(i)), getWidth() / 2f, y + baseOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, dragging is not handled and the event goes to the default View handling.
        if (mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops parent scrolling containers from taking the gesture, so a vertical drag
                // moves the wheel rather than the page.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers Y and raises the offset, which moves the list up
                // toward later items.
                mScrollY += mLastY - event.getY();
                mLastY = event.getY();
                // Clamps the offset so the wheel cannot be dragged past the first or last item.
                mScrollY = Math.max(0, Math.min(mScrollY, (mData.size() - 1) * mItemHeight));
                invalidate();
                return true;
            // Cancel snaps as well, so a gesture taken away mid-drag still ends on an item.
            // Example: with 100px rows, an offset of 249 rounds to index 2 and 250 rounds to 3.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停在最近的一项
                setSelectedItemPosition(Math.round(mScrollY / mItemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
