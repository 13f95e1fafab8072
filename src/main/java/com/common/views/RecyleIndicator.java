/*
 * Draws a pill-shaped track across the full width and, on top of it, a pill-shaped bar half the
 * width, shifted right by rate times that half width. Each pill is a rectangle inset by half the
 * height plus a circle centred on each inner edge. This gives round caps of radius height/2 that
 * reach the pill's outer bounds. updateRate stores the rate and requests a redraw.
 */
package com.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.NoConfusion;
import com.fendetor.rock.R;

/**
 * 圆角进度indicator，按rate绘制当前位置
 */
public class RecyleIndicator extends View implements NoConfusion {

    private final String TAG = getClass().getSimpleName();
    private Paint mPaintBg;
    private Paint mPaintLine;

    /**
     * Reused for both the track and the bar, so all four sides are reassigned before each
     * drawRect.
     */
    private RectF mRectF = new RectF();

    private float rate;

    public RecyleIndicator(Context context) {
        super(context);
        init();
    }

    public RecyleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaintBg = new Paint();
        int color = getContext().getResources().getColor(R.color.common_e5e5e5);
        mPaintBg.setColor(color);
        mPaintBg.setStrokeWidth(2f);
        mPaintBg.setAntiAlias(true);


        mPaintLine = new Paint();
        int lineColor = getContext().getResources().getColor(R.color.common_84);
        mPaintLine.setColor(lineColor);
        mPaintLine.setStrokeWidth(2f);
        mPaintLine.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Integer division happens before widening to float; for example, a height of 11 gives a
        // radius of 5.0.
        float roundWidth = getHeight() / 2;
        mRectF.left = roundWidth;
        mRectF.top = 0;
        mRectF.right = width - roundWidth;
        mRectF.bottom = height;

        canvas.drawRect(mRectF, mPaintBg);
        canvas.drawCircle(roundWidth, roundWidth, roundWidth, mPaintBg);
        canvas.drawCircle(mRectF.right, roundWidth, roundWidth, mPaintBg);


        //绘制半宽的指示条，按rate偏移
        float lineWidth = width / 2f;
        // Worked example: with width 200 and height 10, rate 0 puts the bar at 0..100 and rate 1
        // puts it at 100..200. A rate between 0 and 1 keeps the bar inside the track.
        float lineOffset = rate * lineWidth;

        mRectF.left = lineOffset + roundWidth;
        mRectF.top = 0;
        mRectF.right = lineOffset + lineWidth - roundWidth;
        mRectF.bottom = height;

        canvas.drawRect(mRectF, mPaintLine);
        canvas.drawCircle(mRectF.left, roundWidth, roundWidth, mPaintLine);
        canvas.drawCircle(mRectF.right, roundWidth, roundWidth, mPaintLine);
    }

    /**
     * A negative rate is stored but does not call invalidate, so it appears only when something
     * else redraws the view.
     */
    public void updateRate(float rate) {
        this.rate = rate;
        if (this.rate >= 0) {
            invalidate();
        }
    }
}
