package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.main.adapter.HomeInsureAdapter;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.rock.R;

/**
 * Insurance row of the mutual home: one HomeInsureAdapter item per plan in mInsureList. A tap on
 * an item's button reaches the listener with click type 3 and the plan.
 */
public class MutualInsureListViewHolder extends MutualViewHolder {

    private HomeInsureAdapter mAdapter;
    private IItemListener mListener;

    public MutualInsureListViewHolder(View itemView, Context context) {
        super(itemView);
        RecyclerView recyleView = itemView.findViewById(R.id.home_insurance_recyleview);
        recyleView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new HomeInsureAdapter(context, null);
        mAdapter.setIItemListener((data, pos) -> {
            if (mListener != null) {
                mListener.onItemClick(data, 3);
            }
        });
        recyleView.setAdapter(mAdapter);
    }

    @Override
    public void setMsg(BMutualEntity msg) {
        mAdapter.setList(msg.mInsureList);
    }

    @Override
    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }
}
