/*
 * Builds one insurance-plan row by inflating a layout into this LinearLayout and binding its two
 * text views. setInfo fills the name and status from an entity and keeps that entity. A tap on the
 * question-mark view is reported to the listener as a DataViewEntity holding both the stored
 * entity and the tapped view. setInfo should therefore run before any tap, or the entity in the
 * payload is null.
 */
package com.fendetor.certifi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PCertiInsureItemEntity;
import com.fendetor.rock.R;

public class CertiInsureView extends LinearLayout implements NoConfusion{

    @BindView(R.id.certifi_plan_name)
    TextView mTxtName;

    @BindView(R.id.certifi_plan_period)
    TextView mTxtPeriod;

    private IItemListener mListener;

    private PCertiInsureItemEntity mEntity;
    /**
     * Payload handed to the listener, so one callback gets both the row's entity and the exact
     * view that was tapped.
     */
    public static class DataViewEntity{
        public View mView;
        public PCertiInsureItemEntity entity;
    }
    public CertiInsureView(Context context) {
        super(context);
        init();
    }

    public CertiInsureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CertiInsureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflation must come before ButterKnife.bind, because binding looks up the required ids
        // among the children just added and fails if any is missing.
        inflater.inflate(R.layout.certifi_insureview_layout,this,true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.certifi_plan_qa})
    public void onItemClick(View mView){
        if (mListener != null){
            DataViewEntity entity=new DataViewEntity();
            entity.entity=mEntity;
            entity.mView=mView;
            // The position argument is fixed at -1; the tapped view travels in the payload
            // instead.
            mListener.onItemClick(entity, -1);
        }
    }

    public void setListener(IItemListener iItemListener){
        mListener = iItemListener;
    }

    /**
     * The entity must be non-null, since its fields are read at once; it is also kept for later
     * clicks.
     */
    public void setInfo(PCertiInsureItemEntity mEntity){
        this.mEntity = mEntity;

        String name = mEntity.insuranceName;
        mTxtName.setText(name);

        String per = mEntity.statusDesc;
        mTxtPeriod.setText(per);
    }
}
