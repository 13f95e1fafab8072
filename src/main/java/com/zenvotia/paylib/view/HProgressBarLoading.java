/*
 * Horizontal bar view that fills a share of its width equal to progress out of 100 in one paint
 * color. Progress is set directly or animated from a start value to 100, and at most one animation
 * runs because each new one cancels the old first.
 */
package com.zenvotia.paylib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenvotia.paylib.R;

/**
 * 网页加载的横向进度条（0~100）
 */
public class HProgressBarLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private ValueAnimator progressAnim;

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.payweb_progress));
    }

    /**
     * 直接设置进度
     */
    public void setNormalProgress(int progress) {
        // Clamped to 0..100, e.g. 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * 从 from 动画补到 100，结束后回调（取消时不回调）
     */
    public void setProgressAnim(int from, long duration, final OnEndListener listener) {
        // Cancelling first stops the old animator from pushing its values into the new run.
        cancelProgressAnim();
        progressAnim = ValueAnimator.ofInt(from, 100);
        progressAnim.setDuration(duration);
        progressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNormalProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressAnim.addListener(new AnimatorListenerAdapter() {
            // Per-animator flag: ValueAnimator.cancel calls onAnimationCancel before
            // onAnimationEnd, so the end callback can tell a cancel from a normal finish.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        progressAnim.start();
    }

    /**
     * 停止补全动画
     */
    public void cancelProgressAnim() {
        if (progressAnim != null) {
            progressAnim.cancel();
            progressAnim = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 300px wide view at progress 40 fills 300 * 40 / 100 = 120px from the left.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    public interface OnEndListener {
        void onEnd();
    }
}
