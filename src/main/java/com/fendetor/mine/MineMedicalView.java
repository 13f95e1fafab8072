/*
 * A RelativeLayout that inflates a three-card layout, binds its child views, and fills them from
 * the three PMyInfoItemEntity objects given to setInfo. Taps on the three card buttons and the
 * tips view arrive at onItemClick. It passes the matching card's entity, or null for the tips
 * view, to the IItemListener together with a source code. setItemListener must run before a tap
 * for that tap to be reported, and setInfo must run first for the entity to be non-null.
 */
package com.fendetor.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.fendetor.http.rsp.PMyInfoItemEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class MineMedicalView extends RelativeLayout implements NoConfusion {
    /**
     * Source codes passed to the listener: SRC_URL for the tips view and SRC_ITEM for a card
     * button.
     */
    public static final int SRC_URL = 1;
    public static final int SRC_ITEM = 2;
    @BindView(R.id.mine_treat_icon)
    ImageView imgLogo;
    @BindView(R.id.mine_treat_card_title)
    TextView mTxtMedicalTitle;
    @BindView(R.id.mine_treat_card_desc)
    TextView mTxtMedicalDesc;
    @BindView(R.id.mine_treat_btn)
    TextView mTxtMedicalBtn;

    @BindView(R.id.mine_treat_card_name)
    TextView mTxtMedicalName;

    @BindView(R.id.mine_doctor_title)
    TextView mDoctorTxtTitle;
    @BindView(R.id.mine_doctor_desc)
    TextView mDoctorTxtDesc;
    @BindView(R.id.mine_doctor_btn)
    TextView mDoctorTxtBtn;


    @BindView(R.id.mine_doctor_set)
    TextView mExameTxtTitle;
    @BindView(R.id.mine_doctor_set_desc)
    TextView mExameTxtDesc;
    @BindView(R.id.mine_doctor_amt)
    TextView mExameTxtAmt;
    @BindView(R.id.mine_doctor_amt_unit)
    TextView mExameTxtAmtUnit;
    @BindView(R.id.mine_exam_btn)
    TextView mExameBtn;

    private IItemListener mListener;

    /**
     * Kept from the last setInfo call so that onItemClick can report which entity was tapped.
     */
    private PMyInfoItemEntity mMedicalInfo;
    private PMyInfoItemEntity mPhoneDoctorEntity;
    private PMyInfoItemEntity mExamEntity;

    public MineMedicalView(Context context) {
        super(context);
        init();
    }

    public MineMedicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineMedicalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated children sit directly under this view;
        // ButterKnife.bind must follow, because it looks those children up.
        inflater.inflate(R.layout.mine_treatview_layout,this,true);
        ButterKnife.bind(this);
    }

    public void setInfo(PMyInfoItemEntity medicalinfo,
                        PMyInfoItemEntity phoneEntity,
                        PMyInfoItemEntity examEntity) {
        this.mMedicalInfo = medicalinfo;
        this.mPhoneDoctorEntity = phoneEntity;
        this.mExamEntity = examEntity;

        // None of the three entities is checked for null before it is read, so passing null for
        // any of them throws NullPointerException.
        String imgUrl = mMedicalInfo.imageUrl;
        // A null or empty URL skips loading and leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoaderUtil.showImg(imgLogo,imgUrl);
        }
        String title = mMedicalInfo.title;
        mTxtMedicalTitle.setText(title);

        String desc = mMedicalInfo.des;
        mTxtMedicalDesc.setText(desc);

        String buttonText = mMedicalInfo.buttonText;
        mTxtMedicalBtn.setText(buttonText);

        String name = mMedicalInfo.name;
        mTxtMedicalName.setText(name);

        imgUrl = mMedicalInfo.imageUrl;

        title = mPhoneDoctorEntity.title;
        mDoctorTxtTitle.setText(title);
        desc = mPhoneDoctorEntity.des;
        mDoctorTxtDesc.setText(desc);
        buttonText = mPhoneDoctorEntity.buttonText;
        mDoctorTxtBtn.setText(buttonText);

        title = mExamEntity.title;
        mExameTxtTitle.setText(title);
        desc = mExamEntity.des;
        mExameTxtDesc.setText(desc);
        String amt = mExamEntity.sale;
        // A null or empty sale price falls back to the common_str resource text.
        if (TextUtils.isEmpty(amt)){
            amt = getResources().getString(R.string.common_str);
        }
        mExameTxtAmt.setText(amt);
        String unit = mExamEntity.unit;
        mExameTxtAmtUnit.setText(unit);
        buttonText = mExamEntity.buttonText;
        // An empty button text keeps the label already on the exam button instead of blanking it.
        if (!TextUtils.isEmpty(buttonText)) {
            mExameBtn.setText(buttonText);
        }
    }

    @OnClick({R.id.mine_treat_btn,R.id.mine_doctor_btn,R.id.mine_exam_btn,R.id.mine_mutual_tips})
    public void onItemClick(View v){
        int id = v.getId();
        // With no listener set, every tap is ignored; an id that matches no case also does
        // nothing.
        if (mListener != null) {
            switch (id) {
                case R.id.mine_treat_btn:
                    mListener.onItemClick(mMedicalInfo,SRC_ITEM);
                    return;
                case R.id.mine_doctor_btn:
                    mListener.onItemClick(mPhoneDoctorEntity,SRC_ITEM);
                    return;
                case R.id.mine_exam_btn:
                    mListener.onItemClick(mExamEntity,SRC_ITEM);
                    return;
                case R.id.mine_mutual_tips:
                    // The tips view carries no entity, so the listener receives null with SRC_URL.
                    mListener.onItemClick(null,SRC_URL);
                    return;
            }
        }
    }

    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }
}
