/*
 * Backs the nested list inside one message card: each MsgPatternItem becomes a key/value row
 * inflated from msg_listitem_layout and filled by MsgListItemViewHolder. MsgItemViewHolder keeps
 * one instance per card and calls setList to swap the items when the card is rebound. The item
 * listener is handed to each row at bind time, so a listener set later reaches a row on its next
 * bind.
 */
package com.fendetor.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.message.itemview.MsgListItemViewHolder;
import com.fendetor.rock.R;

import java.util.List;

public class MsgItemAdapter extends RecyclerView.Adapter<MsgListItemViewHolder> {
    private Context mContext;
    private List<PMsgItemEntity.MsgPatternItem> mList;
    private IItemListener mListener;

    public MsgItemAdapter(Context context, List<PMsgItemEntity.MsgPatternItem> data) {
        this.mContext = context;
        this.mList = data;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setList(List<PMsgItemEntity.MsgPatternItem> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MsgListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = inflater.inflate(R.layout.msg_listitem_layout,
                viewGroup, false);

        return new MsgListItemViewHolder(layoutView, mContext);
    }

    /**
     * Not pushed to rows already shown; each row picks it up when onBindViewHolder next runs for
     * it.
     */
    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MsgListItemViewHolder msgListItemViewHolder, int i) {
        PMsgItemEntity.MsgPatternItem itemEntity = getItemByPos(i);
        if (itemEntity != null) {
            msgListItemViewHolder.setInfo(itemEntity, mListener);
        }
    }

    /**
     * Gives null for an absent list or a position at or past its size, and onBindViewHolder then
     * skips the row.
     */
    private PMsgItemEntity.MsgPatternItem getItemByPos(int pos) {
        PMsgItemEntity.MsgPatternItem entity = null;

        if (mList != null && pos < mList.size()) {
            entity = mList.get(pos);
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
