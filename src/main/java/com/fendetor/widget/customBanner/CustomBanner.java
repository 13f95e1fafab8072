/*
 * Wraps a ViewPager whose pages are built by a ViewCreator, using the banner's own copy of the
 * data list. A Runnable posted on this view moves to the next item after each interval, going from
 * the last page back to the first. It posts itself again only while turning is on and there are at
 * least two pages. Detaching from the window stops the loop.
 */
package com.fendetor.widget.customBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播: 每页由ViewCreator生成并填充, startTurning后按间隔自动翻到下一页, 到最后一页后回到第一页
 */
public class CustomBanner<T> extends FrameLayout {

    /**
     * createView生成一页, 紧接着用该页数据调用updateUI
     */
    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T t);
    }

    private final ViewPager mViewPager;
    /**
     * The list passed to setPages is copied in here; the adapter reads the page count and each
     * item from this copy.
     */
    private final List<T> mData = new ArrayList<>();
    private ViewCreator<T> mCreator;
    private long mInterval;
    /**
     * The task checks this before every step; detaching from the window clears it.
     */
    private boolean mTurning;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            // With one page or none, the task ends without posting itself again, and only
            // startTurning starts it again.
            if (mTurning && count > 1) {
                // Example: with 3 pages, item 2 gives (2+1)%3 = 0, which jumps back to the first
                // page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, mInterval);
            }
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> data) {
        mCreator = creator;
        // The data is copied, so later changes to the caller's list do not affect the banner; a
        // null list gives an empty banner.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // A new adapter each time makes the pager drop its old pages and build new ones from the
        // new data.
        mViewPager.setAdapter(new BannerAdapter());
        return this;
    }

    /**
     * @param interval 翻页间隔(毫秒)
     */
    public CustomBanner<T> startTurning(long interval) {
        mInterval = interval;
        mTurning = true;
        // Removing the task first leaves only one pending at a time, so calling this twice does
        // not double the speed.
        removeCallbacks(mTurnTask);
        postDelayed(mTurnTask, interval);
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Clears every listener on the inner pager, not only one set here before.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 离开窗口后停止翻页, 不再持有页面
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is built for each page the pager creates, and destroyItem removes it.
            View view = mCreator.createView(getContext(), position);
            mCreator.updateUI(getContext(), view, position, mData.get(position));
            container.addView(view);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
