/*
 * Shows an advance bar with a title, description, status text and an optional button label. It
 * inflates a layout into this RelativeLayout and binds five child views. setInfo copies entity
 * fields into the texts and keeps the entity for clicks, and onItemClick tells the listener which
 * of two child views was tapped by passing SRC_BTN or SRC_QMARK. When no listener is set, taps are
 * dropped.
 */
package com.fendetor.certifi.views;

import android.content.Context;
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
import com.fendetor.http.rsp.PCertifiAdvaceBarEntity;
import com.fendetor.rock.R;

public class CertifiAdvanceBarView extends RelativeLayout implements NoConfusion{

    @BindView(R.id.certifi_detail_advance_bar_title)
    TextView mTxtTitle;
    @BindView(R.id.certifi_detail_advance_bar_tips)
    TextView mTxtTips;
    @BindView(R.id.certifi_detail_advance_bar_tail)
    TextView mTxtTail;
    @BindView(R.id.certifi_detail_advance_bar_btn)
    TextView mTxtBtn;
    @BindView(R.id.img_qamark)
    ImageView mImgMark;

    private PCertifiAdvaceBarEntity mEntity;

    private IItemListener mListener;

    /**
     * Source codes passed to the listener as the second argument, so one listener can tell the two
     * tap targets apart.
     */
    public static final int SRC_QMARK = 2;
    public static final int SRC_BTN = 1;

    public CertifiAdvanceBarView(Context context) {
        super(context);
        init();
    }

    public CertifiAdvanceBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public CertifiAdvanceBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        LayoutInflater inflater = (LayoutInflater)getContext ().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.certifi_detail_advancebar_layout,this,true);
        ButterKnife.bind(this);

    }

    /**
     * The entity must be non-null; it is stored first so that a later button tap reports this same
     * object.
     */
    public void setInfo(PCertifiAdvaceBarEntity entity){
        this.mEntity = entity;

        String title = mEntity.title;
        mTxtTitle.setText(title);

        String tips = mEntity.description;
        mTxtTips.setText(tips);

        String tail = mEntity.statusDesc;
        mTxtTail.setText(tail);

        // Without a button object the button text stays as it was, so a view filled twice keeps
        // the earlier label.
        if (mEntity.button != null){
            String btn = mEntity.button.msg;
            mTxtBtn.setText(btn);
        }

    }

    public void setIItemListener(IItemListener iItemListener){
        mListener = iItemListener;
    }

    @OnClick({R.id.certifi_detail_advance_bar_btn,R.id.img_qamark})
    public void onItemClick(View view){
        if (mListener != null){
            switch (view.getId()){
                case R.id.certifi_detail_advance_bar_btn:
                    // A button tap delivers the stored entity, which is still null if setInfo was
                    // never called.
                    mListener.onItemClick(mEntity, SRC_BTN);
                    break;
                case R.id.img_qamark:
                    // A question-mark tap delivers the ImageView itself rather than the entity, so
                    // the listener must check the source code before casting the data.
                    mListener.onItemClick(mImgMark, SRC_QMARK);
                    break;
            }
        }
    }
}
