/*
 * Turns taps on two RelativeLayout buttons in a support item into item-click callbacks that carry
 * the current BMutualEntity. setMsg must run before any tap, because both handlers write
 * entity.subType and pass the entity with code 7. A subType of 2 marks the main button and 3 the
 * QA button, so the receiver tells them apart by subType alone.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.rock.R;

public class MutualSupportViewHolder extends MutualViewHolder {
    private Context mContext;
    private IItemListener mListener;
    private BMutualEntity entity;

    @BindView(R.id.home_support_btn)
    RelativeLayout mRelaBtn;

    @BindView(R.id.home_support_qa)
    RelativeLayout mRelaQA;//常见问题

    public MutualSupportViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setMsg(BMutualEntity msg) {
        this.entity = msg;
    }

    @Override
    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    @OnClick(R.id.home_support_btn)
    public void onBtnSupportClick(View v) {
        // Without a listener the tap is ignored and subType is left unchanged.
        if (mListener != null) {
            entity.subType = 2;
            mListener.onItemClick(entity, 7);
        }
    }

    @OnClick(R.id.home_support_qa)
    public void onBtnSupportQAClikc(View v) {
        if (mListener != null) {
            entity.subType = 3;
            mListener.onItemClick(entity, 7);
        }
    }

}
