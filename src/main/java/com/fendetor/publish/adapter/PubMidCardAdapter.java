/*
 * Shows a list of latest-user cards in a RecyclerView, one PubMidUserViewHolder per
 * PLatestUserEntity, and redraws them all when setList replaces the list.
 */
package com.fendetor.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.http.rsp.PLatestUserEntity;
import com.fendetor.publish.itemview.PubMidUserViewHolder;
import com.fendetor.rock.R;

import java.util.List;

public class PubMidCardAdapter extends RecyclerView.Adapter<PubMidUserViewHolder> {
    private List<PLatestUserEntity> mList;
    private Context mContext;

    public PubMidCardAdapter(List<PLatestUserEntity> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setList(List<PLatestUserEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PubMidUserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = inflater.inflate(R.layout.pub_midcard_user_layout, null);
        return new PubMidUserViewHolder(item, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull PubMidUserViewHolder viewHolder, int i) {
        // getEntityByPos returns null for a position past the end of the list or when no list is
        // set, and that null is passed to the holder.
        PLatestUserEntity item = getEntityByPos(i);
        viewHolder.setInfo(item);
    }

    private PLatestUserEntity getEntityByPos(int pos) {
        return mList != null && pos < mList.size() ? mList.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown before setList is given data.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }
}
