/*
 * Supplies ViewPager pages, one QPaperItemView per PMediacalQPaperEntity, each given its entity
 * and the shared IItemListener. The page view is also the key object returned by instantiateItem,
 * so isViewFromObject matches by identity and destroyItem removes that same view.
 */
package com.fendetor.medicalmain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.common.IItemListener;
import com.fendetor.http.rsp.PMediacalQPaperEntity;
import com.fendetor.medicalmain.views.QPaperItemView;

import java.util.List;

public class DialogPagerAdapter extends PagerAdapter{
    private Context mContext;
    private IItemListener mListener;
    private List<PMediacalQPaperEntity> list;

    public DialogPagerAdapter(Context context, List<PMediacalQPaperEntity> dataList, IItemListener listener){
        mContext = context;
        list = dataList;
        mListener = listener;
    }

    @Override
    public int getCount() {
        if(list != null)
            return list.size();
        return 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * getItemPosition returns POSITION_NONE, so pages already built are rebuilt with the new
     * data.
     */
    public void setList(List<PMediacalQPaperEntity> dataList){
        list = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is null or pos is past its end, for example pos 3 with three
     * entries, and the page is then built with a null entity.
     */
    private PMediacalQPaperEntity getEntityByPos(int pos){
        if (list != null && pos < list.size()){
            return list.get(pos);
        }
        return null;
    }

    /**
     * Only pages built after this call get the new listener, because each page receives mListener
     * when instantiateItem runs.
     */
    public void setItemListener(IItemListener listener){
        mListener = listener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because every object handed back to this adapter was created as a
        // QPaperItemView in instantiateItem.
        container.removeView((QPaperItemView) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PMediacalQPaperEntity entity = getEntityByPos(position);
        QPaperItemView itemView = new QPaperItemView(mContext);
        container.addView(itemView);
        itemView.setInfo(entity, mListener);
        return itemView;
    }
}
