/*
 * Shows a certificate card with a plan name, a certificate number and a background chosen by
 * advance status. setInfo fills it from a PCertifiDetailEntity. Clicks on the money view reach
 * onItemClick through the binding and are forwarded to the IItemListener set with setItemListener.
 * The view is drawn in a software layer, which init sets once.
 */
package com.fendetor.certifi.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.rock.R;

public class CertificationHeaderCardView extends RelativeLayout implements NoConfusion  {

    @BindView(R.id.tv_huzhu_plan_name)
    TextView tvMutualPlanName;

    @BindView(R.id.rl_certification_bg)
    RelativeLayout rlCertificationBg;

    @BindView(R.id.tv_certification_number)
    TextView tvCertificationNumber;

    private IItemListener mListener;

    private IItemListener mInsureViewListener = (entity, index) -> {
        if (mListener != null) {
            mListener.onItemClick(entity, 4);
        }
    };

    public CertificationHeaderCardView(Context context) {
        super(context);
        init();
    }

    public CertificationHeaderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CertificationHeaderCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.certification_header_card_layout, this,true);
        ButterKnife.bind(this);
        // Switches this view to a software layer, so its drawing is not hardware accelerated.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    /**
     * Requires a non-null entity and a non-null certificateCard, since both are dereferenced
     * directly. insuranceStatusList may be null or empty, in which case the plan name shows "--".
     */
    public void setInfo(PCertifiDetailEntity pCertifiDetailEntity, Activity activity){
        String insuranceName = null;
        // Only the first insurance status supplies the plan name.
        if (pCertifiDetailEntity.certificateCard.insuranceStatusList != null && (pCertifiDetailEntity.certificateCard.insuranceStatusList.size() > 0)) {
            insuranceName = pCertifiDetailEntity.certificateCard.insuranceStatusList.get(0).insuranceName;
        }
        // A suffix is appended only when advanceStatus is 1, certificateVo is present, a name was
        // found and insuranceType is 1 or 2. For example, advanceStatus 1, insuranceType 2 and
        // name "A" show "A" followed by the suffix.
        if (pCertifiDetailEntity.advanceStatus == 1 && pCertifiDetailEntity.certificateVo != null && insuranceName != null) {
            if (pCertifiDetailEntity.certificateVo.insuranceType == 1
                    || pCertifiDetailEntity.certificateVo.insuranceType == 2) {
                insuranceName += "（升级版）";
            }
        }
        tvMutualPlanName.setText(TextUtils.isEmpty(insuranceName)?"--":insuranceName);
        // An advanceStatus of 1 picks the million card background, and any other value picks the
        // other background.
        rlCertificationBg.setBackground(pCertifiDetailEntity.advanceStatus == 1 ? ContextCompat.getDrawable(activity, R.drawable.iv_million_card_bg) : ContextCompat
                .getDrawable(activity, R.drawable.iv_certification_header_card_other_bg));
        // An empty or null certificate number shows "--".
        tvCertificationNumber.setText(TextUtils.isEmpty(pCertifiDetailEntity.certificateCard.certificateNo)?"--":pCertifiDetailEntity.certificateCard.certificateNo);
    }

    /**
     * A click on the money view reports index 11 and then index -1 to the same listener, both with
     * a null entity. Without a listener nothing is reported.
     */
    @OnClick(R.id.tv_mutual_money)
    public void onItemClick(View v) {
        if (mListener!=null) {
            if (v.getId() == R.id.tv_mutual_money) {
                mListener.onItemClick(null, 11);
            }
            mListener.onItemClick(null, -1);
        }
    }

    public void setItemListener(IItemListener listener){
        mListener = listener;
    }
}
