/*
 * Pages a list of user entries in a ViewPager, building a new HomeUserItemView for each page and
 * recycling it when the pager drops it. setList swaps the list reference. getItemPosition always
 * returns POSITION_NONE, so after notifyDataSetChanged every live page is destroyed and rebuilt
 * from the new list.
 */
package com.fendetor.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.common.Global;
import com.common.IItemListener;
import com.fendetor.http.rsp.PHomeUserEntity;
import com.fendetor.main.itemview.HomeUserItemView;

import java.util.List;

public class HomeUserPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<PHomeUserEntity> mList;
    private IItemListener mListener;
    public HomeUserPagerAdapter(Context context,List<PHomeUserEntity> mList, IItemListener l){
        this.mContext = context;
        this.mList = mList;
        this.mListener = l;
    }

    public void setList(List<PHomeUserEntity> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone forces the ViewPager to recreate visible pages on each data
        // change; otherwise existing pages would keep showing old entries.
        return POSITION_NONE;
    }


    @Override
    public int getCount() {
        if(mList != null){
            return mList.size();
        }else{
            return 0;
        }
    }

    /**
     * Returns null past the end of the list. It reads mList without a null check, so it relies on
     * instantiateItem only being called while getCount is non-zero.
     */
    private PHomeUserEntity getItemByPos(int pos){
        if(pos < mList.size()){
            return mList.get(pos);
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pages are built with the global application context, not the mContext stored by the
        // constructor.
        Context context = Global.getContext();
        HomeUserItemView view = new HomeUserItemView(context);
        container.addView(view,0);
        view.setInfo(this.getItemByPos(position),mListener);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Each page object is the HomeUserItemView itself, so it can be cast back, recycled, and
        // then detached from the container.
        HomeUserItemView view = (HomeUserItemView) object;
        view.recyle();
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }
}
