/*
 * Base type for the list's item holders; each subclass fills its views from one card entity
 * through setInfo.
 */
package com.fendetor.mine.itemview;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PMyInfoCardEntity;

public abstract class MineMutualViewHolder extends BaseViewHolder {
    public MineMutualViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * index is the item position, and listener receives the item's click events.
     */
    public abstract void setInfo(PMyInfoCardEntity data, int index, IItemListener listener);
}
