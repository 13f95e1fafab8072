/*
 * Draws a filled light-grey triangle that points up from the bottom edge of a tab bar, under the
 * selected tab. Its x position is the centre of the first tab plus a shift for the selected
 * position and scroll offset. onSizeChanged sets that start from the view width, scroll sets the
 * shift from the screen width, and dispatchDraw paints the path over the children.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.common.NoConfusion;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.paylib.R;

public class TriangleIndicator extends LinearLayout implements NoConfusion {

    /**
     * 三角形距离屏幕左边的距离（减去自身宽度的 1/2）
     */
    private int mTriangleInitPos = 0;
    /**
     * 三角形位移的距离
     */
    private int mTriangleMoveWidth;
    /**
     * 三角形宽度
     */
    private int mTriangleWidth;
    /**
     * 三角形高度
     */
    private int mTriangleHeigh;

    private int DEFAULT_TRIANGLE_WIDTH = 100;

    private Paint mPaint;

    private Path mPath;

    private int mVisibleTabNum = 3;

    public TriangleIndicator(Context context) {
        super(context);
        init();
    }

    public TriangleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriangleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#f3f3f3"));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mTriangleWidth = (int) getResources().getDimension(R.dimen.dp_18);
        mTriangleHeigh = (int) getResources().getDimension(R.dimen.dp_12);
        initTriangle();
        setIndex(0);
    }

    /**
     * The base runs from (0,0) to (width,0) and the apex sits at -height, so once dispatchDraw
     * moves the origin to the bottom edge, the triangle points up into the view.
     */
    private void initTriangle() {

        mPath = new Path();

        mPath

                .moveTo(0, 0);

        mPath

                .lineTo(mTriangleWidth, 0);

        mPath

                .lineTo(mTriangleWidth / 2, -mTriangleHeigh);

        mPath

                .close();

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        super.dispatchDraw(canvas);

        canvas.translate(mTriangleInitPos + mTriangleMoveWidth, getHeight());

        canvas.drawPath(mPath, mPaint);

    }

    /**
     * Posting defers the move to the message queue, so it runs after the current layout step
     * instead of inside the constructor or onSizeChanged.
     */
    public void setIndex(int index) {

        post(() -> scroll(index, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // Example: with w=1080 and 3 tabs, the first tab's centre is 1080/3/2=180, so a 54 px
        // triangle starts at 180-27=153.
        mTriangleInitPos = (w / mVisibleTabNum / 2) - (mTriangleWidth / 2);
        initTriangle();
        setIndex(0);

    }

    protected void scroll(int position, float positionOffsert) {

        int screenWidth = DisplayUtils.getInstance(getContext()).getScreenWidth();

        int medWidth = screenWidth / mVisibleTabNum;

        // Example: a 1080 px screen gives 360 per tab, so position 1 with offset 0.5 shifts the
        // triangle by 360+180=540.
        mTriangleMoveWidth = (int) (position * medWidth + (medWidth * positionOffsert));

        invalidate();
    }
}
