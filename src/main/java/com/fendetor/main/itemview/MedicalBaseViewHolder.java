/*
 * Common base for medical list rows, so an adapter can bind any row type through setMsg and
 * setItemListener without knowing its subclass.
 */
package com.fendetor.main.itemview;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.main.entity.BMedicalEntity;

public abstract class MedicalBaseViewHolder extends BaseViewHolder {
    public MedicalBaseViewHolder(View itemView) {
        super(itemView);
    }

    abstract public void setItemListener(IItemListener listener);

    abstract public void setMsg(BMedicalEntity bItem);

    abstract public void recyle();
}
