/*
 * Rotates a single-line TextView through a list of strings. setList replaces the list and shows
 * the first entry. startScroll posts mScrollTask on the view's own queue; each run advances mIndex
 * cyclically, sets the text with a slide-up animation and reposts itself. stopScroll and detaching
 * from the window remove the pending task, so the loop runs only between startScroll and
 * stopScroll or detach.
 */
package com.fendetor.auth.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.common.NoConfusion;

import java.util.ArrayList;
import java.util.List;

/**
 * 单行滚动文字：每隔一段时间从下往上滚出列表中的下一条
 */
public class ScrollTextView extends TextView implements NoConfusion {

    /**
     * Delay in milliseconds before the first tick and between later ones.
     */
    private static final long INTERVAL = 3000L;

    private List<String> mList = new ArrayList<>();
    private int mIndex;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // Wraps with modulo, so with three entries the index goes 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mList.size();
            showCurrent();
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setList(List<String> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Restarts at the first entry so a shorter new list cannot leave mIndex past its end for
        // the next tick.
        mIndex = 0;
        if (mList.size() > 0) {
            setText(mList.get(0));
        }
    }

    /**
     * 多于一条时才滚动；重复调用不会叠加
     */
    public void startScroll() {
        // Removing first keeps repeated calls from queueing a second copy of the task.
        stopScroll();
        if (mList.size() > 1) {
            postDelayed(mScrollTask, INTERVAL);
        }
    }

    public void stopScroll() {
        removeCallbacks(mScrollTask);
    }

    private void showCurrent() {
        setText(mList.get(mIndex));
        // Y starts one full view height below (1f relative to self) and moves to 0, so the new
        // text rises into place over 300 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        startAnimation(in);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the posted task would keep rescheduling itself after the view leaves the
        // window.
        stopScroll();
    }
}
