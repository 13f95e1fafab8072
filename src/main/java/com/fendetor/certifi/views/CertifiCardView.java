/*
 * Builds a certificate card. The constructors inflate its layout, bind a title, a number, a row
 * container and five label/value items, and switch to a software layer. setInfo fills the title
 * and number, rebuilds one CertiInsureView per insurance entry, and fills the items from a second
 * info entity with labels taken from string resources. Taps on three text links reach the card
 * listener with sources 1 to 3, each followed by a call with source -1. Taps in an insurance row
 * arrive through mInsureViewListener with source 4 and a CertiInsureView.DataViewEntity as data.
 */
package com.fendetor.certifi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PCertiInfoEntity;
import com.fendetor.http.rsp.PCertiInsureItemEntity;
import com.fendetor.http.rsp.PCertifiCardEntity;
import com.fendetor.rock.R;

public class CertifiCardView extends RelativeLayout implements NoConfusion{

    @BindView(R.id.certifi_card_title)
    TextView mTxtTitle;
    @BindView(R.id.certifi_no)
    TextView mTxtNo;
    @BindView(R.id.linear_content)
    LinearLayout mLinearContent;
    @BindView(R.id.item_name)
    CertifiDetailItemView itemName;
    @BindView(R.id.item_amt)
    CertifiDetailItemView itemAmt;
    @BindView(R.id.item_idno)
    CertifiDetailItemView itemNo;
    @BindView(R.id.item_rela)
    CertifiDetailItemView itemRela;
    @BindView(R.id.item_activi_date)
    CertifiDetailItemView itemActivi;

    private PCertifiCardEntity mEntity;

    private IItemListener mListener;

    private PCertiInfoEntity mEntityInfo;
    // Forwards clicks on the insurance rows to the card listener with source 4
    private IItemListener mInsureViewListener = (data, src) -> {
        // mListener is read at tap time, so rows built before setItemListener still forward once a
        // listener is set.
        if (mListener != null){

            // The row's -1 position is dropped; the data still carries the row's entity and the
            // tapped view.
            mListener.onItemClick(data, 4);

        }
    };
    public CertifiCardView(Context context) {
        super(context);
        init();
    }

    public CertifiCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CertifiCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.certifi_cardview_layout, this, true);

        ButterKnife.bind(this);
        // Draws this card and its children in a software layer instead of a hardware one.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * Both entities must be non-null, and so must the card entity's insurance list, since each is
     * dereferenced without a check.
     */
    public void setInfo(PCertifiCardEntity cardEntity, PCertiInfoEntity certiInfoEntity){
        this.mEntity = cardEntity;
        this.mEntityInfo = certiInfoEntity;

        String title = mEntity.title;
        mTxtTitle.setText(title);

        String num = mEntity.certificateNo;
        mTxtNo.setText(num);

        // Clearing first makes setInfo repeatable: three rows followed by a second call with two
        // entries leaves two rows, not five.
        mLinearContent.removeAllViews();
        List<PCertiInsureItemEntity> entities = mEntity.insuranceStatusList;
        for (PCertiInsureItemEntity entity : entities){
            // Each row is a new view created here, and every row shares the same forwarding
            // listener.
            CertiInsureView view = new CertiInsureView(getContext());
            view.setInfo(entity);
            view.setListener(mInsureViewListener);
            mLinearContent.addView(view);
        }

        String name = getResources().getString(R.string.certifi_detail_mutual);
        itemName.setInfo(name,mEntityInfo.userName);

        String amt = getResources().getString(R.string.certifi_detail_amt);
        // The amount item uses a different setter from the other four items and is passed the
        // high-amount description.
        itemAmt.setHighGertHelpInfo(amt,mEntityInfo.highAmountDesc);

        String no = getResources().getString(R.string.certifi_detail_idno);
        itemNo.setInfo(no,mEntityInfo.idCardNo);

        String rela = getResources().getString(R.string.certifi_detail_rela);
        itemRela.setInfo(rela,mEntityInfo.relationTypeDesc);

        String date = getResources().getString(R.string.certifi_detail_actidate);
        itemActivi.setInfo(date,mEntityInfo.activeDateDesc);

    }

    @OnClick({R.id.txt_convention, R.id.txt_health, R.id.txt_plan})
    public void onItemClick(View view){
        if (mListener != null){
            switch (view.getId()){
                case R.id.txt_convention:

                    mListener.onItemClick(null, 1);
                    break;
                case R.id.txt_health:
                    mListener.onItemClick(null, 2);
                    break;
                case R.id.txt_plan:
                    mListener.onItemClick(null, 3);
                    break;
            }
            // This line runs after every matched tap, so the listener gets two calls per tap; a
            // tap on the plan link gives source 3, then -1.
            mListener.onItemClick(null, -1);
        }
    }

    /**
     * Setting null silences both the links and the insurance rows, since both paths check this
     * field.
     */
    public void setItemListener(IItemListener iItemListener){
        this.mListener = iItemListener;
    }
}
