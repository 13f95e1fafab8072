/*
 * Renders a button area showing a balance line, a description and a button label, inflated into
 * this RelativeLayout and bound by ButterKnife. setInfo fills the texts and, when the entity code
 * equals ButtonEnum.NO_CLICK, swaps the main area's background. Taps on the main area and on the
 * detail area both deliver the stored entity, with SRC_BTN_AREA or SRC_BTN_RECORD_DETAIL as the
 * source.
 */
package com.fendetor.certifi.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.common.entity.ButtonEnum;
import com.fendetor.http.rsp.PCertiBtnEntity;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class CertifiBtnArea extends RelativeLayout implements NoConfusion{

    @BindView(R.id.txt_btn)
    TextView mTxtTitle;

    @BindView(R.id.txt_btn_desc)
    TextView mTxtDesc;
    @BindView(R.id.txt_ok)
    TextView mTxtRight;
    @BindView(R.id.certifi_btn_rela_main)
    RelativeLayout mRelaMain;
    @BindView(R.id.certifi_btn_area_detail)
    RelativeLayout mRelaUserDetail;

    /**
     * Source codes passed to the listener; both taps send the same entity, so this number is the
     * only way to tell them apart.
     */
    public static final int SRC_BTN_AREA = 1;

    public static final int SRC_BTN_RECORD_DETAIL = 2;

    private PCertiBtnEntity mEntity;

    private IItemListener mListener;

    public CertifiBtnArea(Context context) {
        super(context);
        init();
    }

    public CertifiBtnArea(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    public CertifiBtnArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        LayoutInflater inflater = (LayoutInflater)getContext ().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.certifi_btnarea_layout,this,true);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.certifi_btn_rela_main,R.id.certifi_btn_area_detail})
    public void onItemClick(View view){
        if (mListener != null){
            switch (view.getId()){
                case R.id.certifi_btn_rela_main:
                    mListener.onItemClick(mEntity, SRC_BTN_AREA);
                    break;
                case R.id.certifi_btn_area_detail:
                    mListener.onItemClick(mEntity, SRC_BTN_RECORD_DETAIL);
                    break;
            }
        }
    }

    public void setListener(IItemListener listener){
        mListener = listener;
    }

    /**
     * amt and desc come from the caller rather than from the entity. The entity must be non-null,
     * as its code and msg are read at once.
     */
    public void setInfo(PCertiBtnEntity entity, long amt, String desc){
        this.mEntity = entity;

        int code = this.mEntity.code;

        String btn = this.mEntity.msg;
        mTxtRight.setText(btn);

        // The balance line joins the label, whatever StrUtil.formateFen2Yuan returns for amt, and
        // the 元 suffix.
        String title = "余额: " + StrUtil.formateFen2Yuan(amt) + "元";
        mTxtTitle.setText(title);

        mTxtDesc.setText(desc);

        // The background is only set here and never restored. Once a NO_CLICK code has been shown,
        // that background stays for later setInfo calls with other codes.
        if (code == ButtonEnum.NO_CLICK.getCode()){
            Drawable drawable = getResources().getDrawable(R.drawable.round_corner_shap_red_press);
            mRelaMain.setBackgroundDrawable(drawable);
        }
    }

}
