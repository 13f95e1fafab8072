/*
 * One tab in the channel row: it shows a title and, when selected, a triangle icon plus larger,
 * differently coloured text. Selection state lives in two places: the view's isSelected flag,
 * which drives styling, and the entity's isSelected flag, which setInfo copies from and
 * onItemClick writes back to. A click on an unselected tab notifies the listener with the entity
 * and position -1, then sets both flags true; a click on an already selected tab does nothing.
 * Nothing here deselects; that takes a later setInfo or setSelected(false) call.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.entity.BInsuranceTypeEntity;
import com.fendetor.rock.R;

public class PubDetailSubHeaderItemView extends RelativeLayout implements NoConfusion {

    /**
     * Kept apart from View's own selection state; reset reads only this flag.
     */
    private boolean isSelected;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @BindView(R.id.img_triangle)
    ImageView mImgView;

    private BInsuranceTypeEntity mEntity;
    private IItemListener mListener;

    public PubDetailSubHeaderItemView(Context context) {
        super(context);
        init();
    }

    public PubDetailSubHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubDetailSubHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_detail_header_sub_itemview_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    /**
     * Overrides View.setSelected without calling super, so only the title style and icon
     * visibility change, through reset.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        reset();
    }

    /**
     * The entity must be non-null, since its title is read at once. A null listener keeps the one
     * from an earlier call.
     */
    public void setInfo(BInsuranceTypeEntity entity, IItemListener listener) {
        mEntity = entity;
        String title = mEntity.title;
        setTitle(title);
        setSelected(mEntity.isSelected);
        if (listener != null) {
            mListener = listener;
        }
    }

    /**
     * Gives the owner the entity behind a tab, including its isSelected flag as changed by clicks.
     */
    public BInsuranceTypeEntity getInfoEntity() {
        return mEntity;
    }

    @OnClick(R.id.pub_detail_subheader_item_rl)
    public void onItemClick(View view) {
        // The listener runs before the flags flip, so inside its callback this entity's isSelected
        // is still false.
        if (!mEntity.isSelected) {
            if (mListener != null) {
                mListener.onItemClick(mEntity, -1);
            }
            mEntity.isSelected = true;
            setSelected(true);
        }
    }

    /**
     * Selected shows the triangle and uses sp_16 with common_shuidiblue; unselected hides it with
     * GONE, which frees its space, and uses sp_15 with common_acadb3.
     */
    private void reset() {
        float txtSize = 0;
        int txtColor = 0;
        if (isSelected) {
            mImgView.setVisibility(View.VISIBLE);
            txtSize = getResources().getDimension(com.chad.library.R.dimen.sp_16);
            txtColor = getResources().getColor(R.color.common_shuidiblue);
        } else {
            mImgView.setVisibility(View.GONE);
            txtSize = (int) getResources().getDimension(com.zenvotia.common.R.dimen.sp_15);
            txtColor = getResources().getColor(R.color.common_acadb3);
        }
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX; applying it as
        // sp would scale it a second time.
        mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        mTxtTitle.setTextColor(txtColor);
    }

}
