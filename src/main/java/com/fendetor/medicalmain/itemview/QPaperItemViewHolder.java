/*
 * Holds one selectable row of a list. setInfo stores the entity, shows its title, and picks the
 * icon from its isSelected flag. A click on the icon or the title passes the stored entity to the
 * listener, if one is set. Call setInfo before the row can be clicked, or the listener gets a null
 * entity.
 */
package com.fendetor.medicalmain.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.Global;
import com.common.IItemListener;
import com.fendetor.http.rsp.PQPaperItemEntity;
import com.fendetor.rock.R;

public class QPaperItemViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.img_logo_select)
    ImageView mImgView;

    @BindView(R.id.title)
    TextView mTxtTitle;

    private IItemListener mItemListener;

    private PQPaperItemEntity entity;

    public QPaperItemViewHolder(View itemView) {
        super(itemView);
        // Fills mImgView and mTxtTitle from this row's views and wires both click targets. This
        // must happen before setInfo touches the views.
        ButterKnife.bind(this, itemView);
    }

    public void setInfo(PQPaperItemEntity entity) {
        this.entity = entity;
        Context context = Global.getContext();
        // Only the drawable follows the flag. The row never changes isSelected itself; whoever
        // handles the click does that and then rebinds.
        Drawable drawable = entity.isSelected ? context.getResources().getDrawable(R.drawable.pic_ablum_flag_selected) :
                context.getResources().getDrawable(R.drawable.pic_ablum_flag_nor);
        mImgView.setImageDrawable(drawable);
        String title = this.entity.title;
        mTxtTitle.setText(title);
    }

    public void setItemListener(IItemListener listener) {
        mItemListener = listener;
    }

    @OnClick({R.id.img_logo_select, R.id.title})
    public void onItemClick(View v) {
        if (mItemListener != null) {
            // Position is always -1, so the receiver has to work from the entity alone and not
            // from an adapter index.
            mItemListener.onItemClick(entity, -1);
        }
    }
}
