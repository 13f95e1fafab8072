/*
 * Shows a list of images, one per URL string, each loaded into its row's ImageView through Glide
 * using the Context passed to the constructor. setData replaces the URL list and redraws all rows.
 */
package com.fendetor.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class HomeJoinMutualReasonAdapter extends RecyclerView.Adapter {
    private List<String> list = new ArrayList<>();
    private Context context;

    public HomeJoinMutualReasonAdapter(Context mContext) {
        context = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_join_mutual_reason_layout, parent, false);
        return new JoinMutualReasonHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof JoinMutualReasonHolder) {
            JoinMutualReasonHolder reasonHolder = (JoinMutualReasonHolder) holder;
            String url = list.get(position);
            // The thumbnail(0.5f) call makes Glide first show a half-size version of the image
            // while the full one loads. If loading fails, the grey drawable is shown instead.
            Glide.with(context).load(url).thumbnail(
                    0.5f)
                .error(R.drawable.grey_e9_bg_selector).into(reasonHolder.ivJoinMutualReason);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null argument clears the list. The adapter copies the URLs into its own list, so later
     * changes to the caller's list are not seen.
     */
    public void setData(List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class JoinMutualReasonHolder extends RecyclerView.ViewHolder {
        private ImageView ivJoinMutualReason;

        private JoinMutualReasonHolder(@NonNull View itemView) {
            super(itemView);
            ivJoinMutualReason = itemView.findViewById(R.id.iv_join_mutual_reason);
        }
    }
}
