/*
 * Footer row of the medical list; it shows a fixed layout, so every binding and listener method
 * does nothing and needs no data.
 */
package com.fendetor.main.itemview;

import android.view.View;

import com.common.IItemListener;
import com.fendetor.main.entity.BMedicalEntity;

public class MedicalFooterViewHolder extends MedicalBaseViewHolder {
    public MedicalFooterViewHolder(View view) {
        super(view);
    }

    @Override
    public void recyle() {
        ;
    }

    @Override
    public void setItemListener(IItemListener listener) {
        ;
    }

    @Override
    public void setMsg(BMedicalEntity bItem) {
        ;
    }
}
