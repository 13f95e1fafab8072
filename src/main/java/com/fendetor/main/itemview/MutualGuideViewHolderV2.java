/*
 * Mutual list row with no bound views: it keeps the context, and both setMsg and setItemListener
 * leave the row exactly as inflated.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import com.common.IItemListener;
import com.fendetor.main.entity.BMutualEntity;

public class MutualGuideViewHolderV2 extends MutualViewHolder {

    private Context mContext;

    public MutualGuideViewHolderV2(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setMsg(BMutualEntity entity) {

    }

    @Override
    public void setItemListener(IItemListener listener) {

    }
}
