/*
 * Shows a single image row for BMedicalEntity.investEntity and reports a dialog business event
 * each time the row is bound. setItemListener keeps nothing, so taps on this row reach no
 * IItemListener.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.main.entity.BInvestEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class MutualInvestViewHolder extends MedicalBaseViewHolder {

    @BindView(R.id.imgview)
    ImageView imgView;

    private BMedicalEntity mEntity;
    private Context mContext;

    public MutualInvestViewHolder(View itemView , Context mContext) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void setMsg(BMedicalEntity entity) {
        mEntity = entity;
        BInvestEntity investEntity = mEntity.investEntity;
        String picUrl = investEntity.picUrl;
        // An empty or null picUrl skips loading, so a reused holder keeps the image from its
        // previous bind; investEntity itself must be non-null.
        if(!TextUtils.isEmpty(picUrl)){
            ImageLoaderUtil.showImg(imgView, investEntity.picUrl);
        }

        ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107380", null);

    }


    @Override
    public void setItemListener(IItemListener mListener) {

    }

    @Override
    public void recyle() {

    }
}
