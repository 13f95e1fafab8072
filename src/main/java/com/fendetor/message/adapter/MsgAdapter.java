/*
 * Feeds a RecyclerView of message cards from a list of PMsgItemEntity, and picks each row's layout
 * from the entity's vType. Type 0 inflates a full card bound by MsgItemViewHolder; type 1 inflates
 * a plain row held by MsgItemNoMoreViewHolder. Callers replace the list with setList or extend it
 * with appendList and appendBottomItem, and each of these calls notifyDataSetChanged so every row
 * is rebound. An anchor value travels with each list update and getAnchor returns it unchanged, so
 * a caller can keep it for its next request.
 */
package com.fendetor.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.message.itemview.MsgItemNoMoreViewHolder;
import com.fendetor.message.itemview.MsgItemViewHolder;
import com.fendetor.rock.R;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Activity mContext;
    private List<PMsgItemEntity> mList;
    private IItemListener mListener;
    /**
     * Only stored and handed back by getAnchor; nothing in the adapter reads it otherwise.
     */
    private long anchor;

    public MsgAdapter(Activity mContext, List<PMsgItemEntity> data, long anchor) {
        this.mContext = mContext;
        this.mList = data;
        this.anchor = anchor;
    }

    public void setList(List<PMsgItemEntity> data, long anchor) {
        this.mList = data;
        this.anchor = anchor;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the given list object itself is adopted, so later appends add into
     * the caller's list; otherwise the items are copied onto the end of the held list.
     */
    public void appendList(List<PMsgItemEntity> data, long anchor) {
        if (this.mList == null) {
            this.mList = data;
        } else {
            this.mList.addAll(data);
        }
        this.anchor = anchor;
        notifyDataSetChanged();
    }

    /**
     * Needs a list to be held already: with mList null, add throws NullPointerException.
     */
    public void appendBottomItem(PMsgItemEntity entity) {
        this.mList.add(entity);
        notifyDataSetChanged();
    }

    public long getAnchor() {
        return this.anchor;
    }

    /**
     * Must be set before rows are created, because onCreateViewHolder copies it into each new card
     * holder; holders created earlier keep the listener they were given.
     */
    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        BaseViewHolder baseViewHolder = null;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = null;
        // The type arrives from getItemViewType, which is the entity's vType.
        switch (type) {
            case 0: {
                layoutView = inflater.inflate(R.layout.msgitem_layout, viewGroup, false);
                MsgItemViewHolder holder = new MsgItemViewHolder(layoutView, mContext);
                holder.setListener(mListener);
                baseViewHolder = holder;
            }
            break;
            case 1: {
                layoutView = inflater.inflate(R.layout.msgitem_normal_layout, viewGroup, false);
                baseViewHolder = new MsgItemNoMoreViewHolder(layoutView, mContext);
            }
            break;
        }

        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        // A position past the list end gives null, and the holder then keeps whatever it showed
        // before.
        PMsgItemEntity entity = getEntityByPos(i);

        // 赋值
        if (baseViewHolder instanceof MsgItemViewHolder) {
            MsgItemViewHolder viewHolder = (MsgItemViewHolder) baseViewHolder;

            if (entity != null) {
                viewHolder.setInfo(entity);
            }
        }
    }

    /**
     * Lets the data decide the layout, e.g. an entity with vType 1 gets the plain row; when no
     * entity exists at the position, RecyclerView's default type 0 is used.
     */
    @Override
    public int getItemViewType(int position) {
        PMsgItemEntity entity = getEntityByPos(position);
        if (entity != null) {
            return entity.vType;
        }

        return super.getItemViewType(position);
    }

    /**
     * Returns null instead of throwing when no list is held or the position is at or past the list
     * size.
     */
    public PMsgItemEntity getEntityByPos(int position) {
        PMsgItemEntity entity = null;
        if (mList != null && position < mList.size()) {
            entity = mList.get(position);
        }
        return entity;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }
}
