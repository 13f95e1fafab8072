/*
 * Shows a fixed four-step guide in a mutual list row: every bind numbers the four step views 1 to
 * 4 and keeps the entity, whatever it contains. Unlike the medical holders, it extends
 * MutualViewHolder and binds a BMutualEntity.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.main.views.GuideItemView;
import com.fendetor.rock.R;

public class MutualGuideViewHolder extends MutualViewHolder{

    @BindView(R.id.guide_step1)
    GuideItemView itemStepFrist;
    @BindView(R.id.guide_step2)
    GuideItemView itemStepSecond;
    @BindView(R.id.guide_step3)
    GuideItemView itemStepThird;
    @BindView(R.id.guide_step4)
    GuideItemView itemStepForth;

    private BMutualEntity entity;
    private Context mContext;
    private IItemListener mListener;

    public MutualGuideViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        // Must run before setMsg, which calls into all four step views.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setMsg(BMutualEntity entity) {
        this.entity = entity;
        // Step numbers are fixed by position and do not depend on the entity.
        itemStepFrist.setStep(1);
        itemStepSecond.setStep(2);
        itemStepThird.setStep(3);
        itemStepForth.setStep(4);
    }

    @Override
    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }
}
