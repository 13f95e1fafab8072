/*
 * Shows the today-recommendation list of a BMedicalEntity as a horizontal RecyclerView inside one
 * item. The constructor binds views and sets the layout manager. The first setMsg builds a
 * HomeTodayRecAdapter, and later calls only swap its list. setItemListener must therefore be
 * called before the first setMsg for the adapter to receive the listener.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.Global;
import com.common.IItemListener;
import com.fendetor.main.adapter.HomeTodayRecAdapter;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.rock.R;

public class MutualRecProductViewHolder extends MedicalBaseViewHolder {
    private Context mContext;
    private IItemListener mItemListener;

    private HomeTodayRecAdapter mAdapter;

    @BindView(R.id.mutual_home_recproduct_recyleview)
    RecyclerView mRecyleView;

    public MutualRecProductViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;

        LinearLayoutManager layoutManager = new LinearLayoutManager(Global.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyleView.setLayoutManager(layoutManager);
    }


    @Override
    public void setMsg(BMedicalEntity msg) {
        // The listener reaches the adapter only here, so a later setItemListener does not reach an
        // adapter that already exists.
        if (mAdapter == null) {
            mAdapter = new HomeTodayRecAdapter(mContext, msg.todayRecList);
            mAdapter.setItemListener(mItemListener);
            mRecyleView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(msg.todayRecList);
        }
    }

    @Override
    public void setItemListener(IItemListener listener) {
        this.mItemListener = listener;
    }

    @Override
    public void recyle() {

    }
}
