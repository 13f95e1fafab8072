/*
 * Supplies the pages of a banner ViewPager from a list of PMineBannerEntity items, one
 * MineBannerItemView per entry. Each page gets its entity and the current item listener when it is
 * created, and the page view is itself the key object the pager tracks, so isViewFromObject
 * compares by identity. Calling setList rebuilds every page, because getItemPosition reports each
 * existing page as gone.
 */
package com.fendetor.mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.common.Global;
import com.common.IItemListener;
import com.fendetor.http.rsp.PMineBannerEntity;
import com.fendetor.mine.views.MineBannerItemView;

import java.util.List;

public class MineBannerPagerAdapter extends PagerAdapter {

    private List<PMineBannerEntity> mList;

    private IItemListener mListener;

    public MineBannerPagerAdapter(List<PMineBannerEntity> list) {
        mList = list;
    }

    public void setList(List<PMineBannerEntity> list) {
        mList = list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();

        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is built from the application-wide context from Global, not the container's,
        // and the listener is read now, so a listener set later only reaches pages built after
        // that.
        final MineBannerItemView view = new MineBannerItemView(Global.getContext());
        view.setInfo(getEntityByPos(position));
        view.setItemListener(mListener);

        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged; without it, setList would leave old pages showing stale entities.
        return POSITION_NONE;
    }

    private PMineBannerEntity getEntityByPos(int pos) {
        PMineBannerEntity pMineBannerEntity = null;

        // A null list or a position at or past the end yields null instead of throwing.
        if (mList != null && pos < mList.size()) {
            pMineBannerEntity = mList.get(pos);
        }

        return pMineBannerEntity;
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }
}
