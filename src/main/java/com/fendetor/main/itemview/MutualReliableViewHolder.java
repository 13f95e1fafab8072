/*
 * Holds four HomeReliItemView rows, bound by id from the item layout through ButterKnife, and
 * keeps the latest BMutualEntity and item listener passed in by the caller. setMsg and
 * setItemListener only store their arguments; no view in this class is updated from them.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.main.views.HomeReliItemView;
import com.fendetor.rock.R;

public class MutualReliableViewHolder extends MutualViewHolder {
    private Context mContext;
    private IItemListener mListener;
    private BMutualEntity entity;

    @BindView(R.id.reli_item_company)
    HomeReliItemView itemReliCompany;
    @BindView(R.id.reli_item_bizrecord)
    HomeReliItemView itemReliBizRecord;
    @BindView(R.id.reli_item_safe)
    HomeReliItemView itemReliSafe;
    @BindView(R.id.reli_item_riskctr)
    HomeReliItemView itemRiskCtr;

    /**
     * Context is stored before binding; the bind call fills the four row fields and throws if any
     * id is absent from itemView.
     */
    public MutualReliableViewHolder(View itemView, Context context) {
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

}
