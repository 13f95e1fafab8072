/*
 * Image carousel built from a ViewPager, with a row of dot views laid over the bottom of a
 * FrameLayout. The setters only store configuration; start() applies it by building a fresh
 * adapter and fresh dots and, if enabled, scheduling auto-play on a main-thread Handler. A
 * page-change listener recolors the dots, and the auto-play Runnable advances the page and reposts
 * itself. The adapter and the auto-play task both read the images list, so once started, setImages
 * reruns start() to keep them in step.
 */
package com.zenvotia.business.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvotia.business.view.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 显示图片，底部圆点指示器，可自动轮播。
 * 先设置样式、加载器、图片等，最后调用 start()。
 */
public class Banner extends FrameLayout {
    private ViewPager viewPager;
    private LinearLayout indicator;
    private ImageLoader imageLoader;
    /**
     * BannerAdapter reads this list live in getCount and instantiateItem, and its items go to the
     * ImageLoader unchanged.
     */
    private final List<Object> images = new ArrayList<>();
    private int bannerStyle;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    /**
     * Set by the first start(); after that, setImages rebuilds the banner without the caller
     * having to call start again.
     */
    private boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Reposts itself only while there are at least two images, so with zero or one image
            // the loop ends after this run. delayTime is read on each repost, so setDelayTime
            // affects the next cycle.
            int count = images.size();
            if (count > 1) {
                // The modulo wraps the last page back to the first: with 3 images, page 2 moves to
                // (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Keeps the highlighted dot in step with both swipes and auto-play page changes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * 1 显示圆点指示器，其他值不显示
     */
    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * 指示器位置：5 靠左，6 居中，7 靠右
     */
    public void setIndicatorGravity(int type) {
        // Any value other than 5 or 7, including 6, centers the dots.
        switch (type) {
            case 5:
                indicatorGravity = Gravity.LEFT;
                break;
            case 7:
                indicatorGravity = Gravity.RIGHT;
                break;
            default:
                indicatorGravity = Gravity.CENTER_HORIZONTAL;
                break;
        }
    }

    /**
     * 设置图片数据；已 start 过时直接刷新
     */
    public void setImages(List<?> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        if (started) {
            start();
        }
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 轮播间隔（毫秒）
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 按当前设置显示图片，设置方法全部调用完后调用
     */
    public void start() {
        started = true;
        // Cancels any pending auto-play before rebuilding, so repeated start() calls never leave
        // two timers running.
        stopAutoPlay();
        // A new adapter makes the ViewPager drop its old pages and load again from the current
        // images list.
        viewPager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        indicator.setGravity(indicatorGravity);
        // Dots are shown only for style 1 with more than one image; otherwise they are still
        // created and colored but stay hidden.
        indicator.setVisibility(bannerStyle == 1 && images.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        // Highlights the first dot; with no images there are no dots and nothing changes.
        selectDot(0);
        if (autoPlay) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        // Removing first guarantees at most one pending run of playTask.
        handler.removeCallbacks(playTask);
        handler.postDelayed(playTask, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(playTask);
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white; the others use 0x88FFFFFF, which is white with
            // 0x88 alpha.
            shape.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5, plus 0.5 is 17.0,
        // truncated to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own ImageView, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a loader each page stays an empty ImageView.
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), position, images.get(position), imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
