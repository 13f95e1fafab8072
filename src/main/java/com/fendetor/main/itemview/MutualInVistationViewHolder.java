/*
 * Shows an invitation row from the entity's recEntity. setMsg fills a content line and a button
 * label, falling back to string resources when either text is empty. A tap on the button label
 * hands recEntity to the item listener with type 2; ButterKnife.bind in the constructor wires both
 * the views and that click handler.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.fendetor.http.rsp.PHomeInsurRecEntity;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.rock.R;

public class MutualInVistationViewHolder extends MutualViewHolder {

    @BindView(R.id.home_invitation_txt)
    TextView mTxtBtn;
    @BindView(R.id.home_invatition_contents)
    TextView mTxtContent;
    private Context mContext;
    private BMutualEntity entity;
    private IItemListener mListener;

    public MutualInVistationViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setMsg(BMutualEntity entity) {
        this.entity = entity;
        PHomeInsurRecEntity insEntity = this.entity.recEntity;
        // Without recEntity the method returns early, so a reused holder keeps the texts of its
        // previous bind even though entity has already been replaced.
        if(insEntity == null){
            return;
        }

        String desc = null;
        String intivation = null;
        // Both texts fall back the same way, since TextUtils.isEmpty treats null and "" alike: for
        // example, iconText null gives the home_insurance_btn_btn_default label.
        if(!TextUtils.isEmpty(insEntity.text)){
            desc = insEntity.text;
        }else{
            desc = mContext.getResources().getString(R.string.home_insurance_btn_content_default);
        }

        if(TextUtils.isEmpty(insEntity.iconText)){
            intivation = mContext.getResources().getString(R.string.home_insurance_btn_btn_default);
        }else{
            intivation = insEntity.iconText;
        }

        mTxtContent.setText(desc);
        mTxtBtn.setText(intivation);
    }

    @OnClick(R.id.home_invitation_txt)
    public void onItemClicK(View view){
        if(mListener != null){
            mListener.onItemClick(entity.recEntity, 2);
        }
    }

    @Override
    public void setItemListener(IItemListener mListener) {
        this.mListener = mListener;
    }
}
