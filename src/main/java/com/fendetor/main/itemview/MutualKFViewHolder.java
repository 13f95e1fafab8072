/*
 * Shows a row with a phone number and a time text taken from BMedicalEntity.kfEntity, each
 * formatted into a string resource. Taps on the whole row report the entity to the listener with
 * type 8.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.rock.R;

public class MutualKFViewHolder extends MedicalBaseViewHolder implements View.OnClickListener {

    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.rela_main)
    RelativeLayout mRelaMain;

    private IItemListener mListener;
    private BMedicalEntity mEntity;
    private Context mContext;

    public MutualKFViewHolder(View view, Context context) {
        super(view);
        mContext = context;
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, so this holder's onClick becomes the row's listener, since
        // a View keeps a single OnClickListener; both click handlers report the same type 8.
        mRelaMain.setOnClickListener(this);
    }

    @Override
    public void setMsg(BMedicalEntity entity) {
        mEntity = entity;
        BKFEntity kfEntity = mEntity.kfEntity;
        String phone = kfEntity.phone;
        // kfEntity must be non-null. An empty value skips setText, so a reused holder keeps its
        // previous line: phone "" leaves the old number, while "123" becomes the format argument
        // of home_kf_phone.
        if (!TextUtils.isEmpty(phone)) {
            String tipPhone = mContext.getResources().getString(R.string.home_kf_phone, phone);
            mTxtPhone.setText(tipPhone);
        }

        String time = kfEntity.time;
        if (!TextUtils.isEmpty(time)) {
            String timeTxt = mContext.getResources().getString(R.string.home_kf_time, time);
            mTxtTime.setText(timeTxt);
        }
    }

    @Override
    public void setItemListener(IItemListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void recyle() {

    }

    @OnClick(R.id.rela_main)
    public void onKFClick(View view){
        if(null != mListener){
            mListener.onItemClick(mEntity, 8);
        }
    }

    @Override
    public void onClick(View view) {
        if (null == mListener) {
            return;
        }
        mListener.onItemClick(mEntity, 8);
    }
}
