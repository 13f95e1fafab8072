/*
 * Base for the mutual item holders, giving each subclass a BMutualEntity through setMsg and a
 * click listener through setItemListener.
 */
package com.fendetor.main.itemview;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.main.entity.BMutualEntity;

public abstract class MutualViewHolder extends BaseViewHolder {

    public MutualViewHolder(View root) {
        super(root);
    }

    public abstract void setMsg(BMutualEntity msg);

    public abstract void setItemListener(IItemListener listener);

}
