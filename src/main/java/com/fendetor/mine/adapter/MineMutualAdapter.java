/*
 * Drives a RecyclerView of PMyInfoCardEntity cards whose vType picks the row layout: 0 builds a
 * MineMutalViewHolder from the normal card layout, any other value a MineMutualLastViewHolder from
 * the last-item layout. Both are handled through the shared MineMutualViewHolder type, whose
 * setInfo receives the entity, its position and the listener on every bind. buildList supplies a
 * placeholder list holding one card flagged vIsFake, which MineMutalViewHolder shows without
 * filling in.
 */
package com.fendetor.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PMyInfoCardEntity;
import com.fendetor.mine.itemview.MineMutalViewHolder;
import com.fendetor.mine.itemview.MineMutualLastViewHolder;
import com.fendetor.mine.itemview.MineMutualViewHolder;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class MineMutualAdapter extends RecyclerView.Adapter<MineMutualViewHolder> {

    private List<PMyInfoCardEntity> mList;

    private Context mContext;

    private IItemListener mListener;

    public MineMutualAdapter(Context context, List<PMyInfoCardEntity> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MineMutualViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        MineMutualViewHolder mineMutualViewHolder;

        // Only a viewType of exactly 0 gets the normal card; for example vType 1 or -1 both fall
        // through to the last-item holder.
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.mine_mutual_itemview_layout, parent, false);

            mineMutualViewHolder = new MineMutalViewHolder(mContext, view);

        } else {
            View view = layoutInflater.inflate(R.layout.mine_mutual_last_itemview_layout, parent, false);

            mineMutualViewHolder = new MineMutualLastViewHolder(mContext, view);
        }

        return mineMutualViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads vType straight from the list, so unlike getItemCount it expects a non-null list
        // that covers the position.
        return mList.get(position).vType;
    }

    @Override
    public void onBindViewHolder(@NonNull MineMutualViewHolder holder, int position) {
        holder.setInfo(getEntityByPos(position), position, mListener);
    }

    public void setList(List<PMyInfoCardEntity> list) {
        mList = list;

        notifyDataSetChanged();
    }

    public PMyInfoCardEntity getFirstItemEntity() {
        // Returns null when the list is null or empty rather than throwing.
        return mList != null && mList.size() > 0 ? mList.get(0) : null;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();

        } else {
            return 0;
        }
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    private PMyInfoCardEntity getEntityByPos(int pos) {
        PMyInfoCardEntity pMyInfoCardEntity = null;

        if (mList != null && pos < mList.size()) {
            pMyInfoCardEntity = mList.get(pos);
        }

        return pMyInfoCardEntity;
    }

    /**
     * Each call builds a new mutable list holding one fresh fake entity, so callers may add to it.
     */
    public final static List<PMyInfoCardEntity> buildList() {
        List<PMyInfoCardEntity> list = new ArrayList<>();

        PMyInfoCardEntity pMyInfoCardEntity = new PMyInfoCardEntity();
        pMyInfoCardEntity.vIsFake = true;

        list.add(pMyInfoCardEntity);

        return list;
    }
}
