/*
 * Shows cards whose layout depends on each entity's style field. Only styles 1 and 2 are kept, and
 * each style is used directly as the RecyclerView view type. The constructor and setList both pass
 * incoming data through filterList, so the adapter's list only ever holds non-null style-1 or
 * style-2 entries. onCreateViewHolder turns the type into a normal or edit holder, and
 * onBindViewHolder hands the entity, the shared item listener, the position and the total count to
 * that holder's setInfo.
 */
package com.fendetor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PImgCardItemEntity;
import com.fendetor.main.itemview.HomeTodayRecViewHolder;
import com.fendetor.main.itemview.homecard.BaseHomeCardViewHolder;
import com.fendetor.main.itemview.homecard.HomeTodayRecViewHolderEdit;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTodayRecAdapter extends RecyclerView.Adapter<BaseHomeCardViewHolder> {
    private Context mContext;
    private List<PImgCardItemEntity> list;
    private IItemListener mItemListener;

    public HomeTodayRecAdapter(Context context,List<PImgCardItemEntity> mList){
        mContext = context;
        list = filterList(mList);
    }

    // keeps only the styles 1 (normal) and 2 (edit)
    private List<PImgCardItemEntity> filterList(List<PImgCardItemEntity> mList){
        // A null input gives an empty list, and null entries are dropped. A fresh list is always
        // returned, so the adapter never holds the caller's list. For example, styles [1, 3, null,
        // 2] become [1, 2].
        List<PImgCardItemEntity> tlist = new ArrayList<>();
        if(mList != null){
            for(PImgCardItemEntity x : mList){
                if(x != null){
                    if(x.style == 1
                            || x.style == 2){
                        tlist.add(x);
                    }
                }
            }
        }
        return tlist;
    }

    @NonNull
    @Override
    public BaseHomeCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
        BaseHomeCardViewHolder holder = null;
        // getItemViewType returns the entity's style, and filterList admits only styles 1 and 2.
        // So for items in range, these two cases are the only view types that reach here.
        switch (viewType){
            case 1:
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                View normalView = inflater.inflate(R.layout
                        .home_todayrec_itemview_layout,parent,false);
                holder = new HomeTodayRecViewHolder(mContext,normalView);
                break;
            case 2:
                LayoutInflater inflaterEdit = (LayoutInflater) mContext.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                View editView = inflaterEdit.inflate(R.layout
                        .home_todayrec_itemview_edit_layout,parent,false);
                holder = new HomeTodayRecViewHolderEdit(mContext,editView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHomeCardViewHolder holder, int position) {
        PImgCardItemEntity entity = getEntityByPos(position);
        if(entity != null){
            // Passing getItemCount lets the holder know whether it is the first or last card. The
            // listener given is whatever setItemListener last stored, which may be null.
            holder.setInfo(entity,mItemListener,position,getItemCount());
        }
    }

    /**
     * Returns null for a position at or past the end, which makes onBindViewHolder skip binding
     * and getItemViewType fall back to the default type.
     */
    private PImgCardItemEntity getEntityByPos(int pos){
        PImgCardItemEntity entity = null;
        if(list != null && pos < list.size()){
            entity = list.get(pos);
        }
        return entity;
    }

    /**
     * Replaces the data with a filtered copy and redraws everything.
     */
    public void setList(List<PImgCardItemEntity> mList){
        list = filterList(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(list != null){
            return list.size();
        }
        return 0;
    }

    public void setItemListener(IItemListener l){
        mItemListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        PImgCardItemEntity entity = getEntityByPos(position);
        if(entity != null){
            return entity.style;
        }
        return super.getItemViewType(position);
    }
}
