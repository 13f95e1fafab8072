/*
 * Shows one insurance product row from a PHomeInsureItemEntity passed to setMsgInfo; setMsg
 * ignores its argument. Logo, title, description, age range and button text are copied straight
 * from the entity, and the logo is loaded through ImageLoaderUtil. A tap on the button reports the
 * stored entity to the listener with type 5.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class MutualInsuranceViewHolder extends MutualViewHolder {

    @BindView(R.id.home_insurance_logo)
    ImageView mImgView;
    @BindView(R.id.home_insurance_title)
    TextView mTxtTitle;
    @BindView(R.id.home_insurance_desc)
    TextView mTxtDesc;
    @BindView(R.id.home_insurance_range)
    TextView mTxtRange;
    @BindView(R.id.home_insurance_btn)
    TextView mBtnOk;
    private Context mContext;
    private PHomeInsureItemEntity mEntity;
    private IItemListener mListner;

    public MutualInsuranceViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each text is set exactly as given, so a null field leaves its TextView empty.
     */
    public void setMsgInfo(PHomeInsureItemEntity entity ){
        mEntity = entity;
        String logo = mEntity.thumb;
        ImageLoaderUtil.showImg(mImgView, logo);
        String title = mEntity.title;
        mTxtTitle.setText(title);
        String desc = mEntity.description;
        mTxtDesc.setText(desc);
        String rate = mEntity.ageRange;
        mTxtRange.setText(rate);
        String btnTxt = mEntity.buttonText;
        mBtnOk.setText(btnTxt);
    }

    @Override
    public void setMsg(BMutualEntity entity) {

    }


    @Override
    public void setItemListener(IItemListener mListener) {
        this.mListner = mListener;
    }


    @OnClick(R.id.home_insurance_btn)
    public void onItemClick(View view){
        if(mListner != null){
            mListner.onItemClick(mEntity, 5);
        }
    }

}
