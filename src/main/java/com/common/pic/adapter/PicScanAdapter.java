/*
 * Feeds a ViewPager one PicScanItemView per URL. A page is created when the pager asks for a
 * position, given its URL and added to the container. When the pager drops the page, it is recyled
 * and removed. Each page view also serves as its own key object.
 */
package com.common.pic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.common.pic.PicScanItemView;

import java.util.List;

/**
 * 显示大图适配
 */
public class PicScanAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mList;  //图片list
    private int pos;

    public PicScanAdapter(List<String> list, int pos, Context context) {
        this.mContext = context;
        this.mList = list;
        this.pos = pos;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager creates none.
        return mList != null ? mList.size() : 0;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = mList.get(position);
        PicScanItemView view = new PicScanItemView(mContext);
        view.setInfo(url);
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PicScanItemView itemView = (PicScanItemView) object;
        itemView.recyle();

        container.removeView(itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the very view it added, so the key and the
        // page are the same object.
        return view == object;
    }


}
