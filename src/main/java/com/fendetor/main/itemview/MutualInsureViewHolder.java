/*
 * Binds one insurance entry of a grouped card list from BMedicalEntity.insureEntity. setMsg picks
 * a top, middle or bottom rounded background from the vIsFirst and vIsLastItem flags, shows the
 * group title only on the first entry, and fills the logo and texts. It also reports a dialog
 * business event for three insurance types. Taps on the whole row reach onClick, which forwards
 * the entity to the listener with type 5.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.entity.InsuranceEnum;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class MutualInsureViewHolder extends MedicalBaseViewHolder implements View.OnClickListener {
    @BindView(R.id.rela_main)
    RelativeLayout mRelaMain;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.home_insurance_logo)
    ImageView imgLogo;
    @BindView(R.id.home_insurance_title)
    TextView mInsureTxtTitle;
    @BindView(R.id.home_insurance_desc)
    TextView mTxtDesc;
    @BindView(R.id.home_insurance_range)
    TextView mTxtRange;

    private IItemListener mListener;
    private Context mContext;
    private PHomeInsureItemEntity mEntity;

    public MutualInsureViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setMsg(BMedicalEntity entity) {
        // insureEntity must be non-null, because its flags are read straight away.
        mEntity = entity.insureEntity;
        Drawable drawable;
        // vIsFirst is checked first, so an entry flagged both first and last, such as a group of
        // one, gets the top background and a visible title.
        if ( mEntity.vIsFirst) {
            drawable = mContext.getResources().getDrawable(R.drawable.round_corner_shap_certifi_top_selector);
            mTxtTitle.setVisibility(View.VISIBLE);
        } else if ( mEntity.vIsLastItem ) {
            drawable = mContext.getResources().getDrawable(R.drawable.round_corner_shap_certifi_bottom_selector);
            mTxtTitle.setVisibility(View.GONE);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.round_corner_shap_certifi_center_seletor);
            mTxtTitle.setVisibility(View.GONE);
        }
        mRelaMain.setBackground(drawable);
        String thumb = mEntity.thumb;
        // With no thumb, the image is cleared and a flat common_f1f1f1 background is shown, so a
        // reused holder does not keep the previous logo.
        if(!TextUtils.isEmpty(thumb)){
            ImageLoaderUtil.showImgRound(imgLogo, mEntity.thumb);
        }else{
            int defaultColor = mContext.getResources().getColor(R.color.common_f1f1f1);
            imgLogo.setImageDrawable(null);
            imgLogo.setBackgroundColor(defaultColor);
        }

        String title = mEntity.title;
        mInsureTxtTitle.setText(title);
        String description = mEntity.description;
        mTxtDesc.setText(description);
        String rangeDesc = mEntity.ageRange;
        mTxtRange.setText(rangeDesc);
        // This runs on every bind; a View holds only one click listener, so each call replaces the
        // previous one.
        mRelaMain.setOnClickListener(this);
        // The id is cast to int for the lookup. A type other than YOUNG, CHILD or OLD sends no
        // report, and a matching type reports each time the row is bound.
        InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType((int) mEntity.id);

        if ( insuranceEnum == InsuranceEnum.YOUNG) {
            ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107369", null);
        } else if ( insuranceEnum == InsuranceEnum.CHILD ) {
            ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107373", null);
        } else if ( insuranceEnum == InsuranceEnum.OLD ) {
            ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107371", null);
        }
    }

    @Override
    public void setItemListener(IItemListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void recyle() {

    }

    @Override
    public void onClick(View view) {
        if (null == mListener) {
            return;
        }

        if (view == mRelaMain) {
            mListener.onItemClick(mEntity, 5);
        }
    }
}
