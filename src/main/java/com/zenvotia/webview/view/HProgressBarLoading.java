/*
 * Horizontal bar that fills its width in proportion to a 0–100 progress value, in the
 * payweb_progress colour.
 */
package com.zenvotia.webview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenvotia.webview.R;

/**
 * 网页加载的横向进度条（0~100）
 */
public class HProgressBarLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.payweb_progress));
    }

    public void setNormalProgress(int progress) {
        // Clamped, so 150 becomes 100 and -5 becomes 0; invalidate schedules the redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills from the left: at 40 on a 500 px wide view, the rect ends at 200 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
