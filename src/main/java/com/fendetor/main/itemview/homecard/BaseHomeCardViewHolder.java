/*
 * Common base for home card view holders; setInfo takes the entity, listener, position and item
 * count, and does nothing here, so subclasses override it.
 */
package com.fendetor.main.itemview.homecard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PImgCardItemEntity;

public class BaseHomeCardViewHolder extends RecyclerView.ViewHolder{
    public BaseHomeCardViewHolder(View itemView) {
        super(itemView);
    }
    public void setInfo(PImgCardItemEntity entity, IItemListener listener, int index, int count) {
    }
}
