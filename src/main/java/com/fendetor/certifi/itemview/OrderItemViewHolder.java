/*
 * Binds one order card from an OrderListActivity.DataContext: a user name, up to two insurance
 * status rows, and a detail section that is shown when isShowMore is set. Taps become
 * IItemListener calls whose second argument is one of the SRC_ constants. The card header gives
 * SRC_ITEM, the expand text gives SRC_MORE, and any callback from the detail view gives SRC_BTN.
 * setInfo must run on every bind, since click handling reads the DataContext and listener it
 * stores.
 */
package com.fendetor.certifi.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.Global;
import com.common.IItemListener;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.certifi.views.OrderItemMoreView;
import com.fendetor.http.rsp.PCertiInfoEntity;
import com.fendetor.http.rsp.PCertiInsureItemEntity;
import com.fendetor.http.rsp.PCertifiCardEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.rock.R;

public class OrderItemViewHolder extends BaseViewHolder implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName() ;

    @BindView(R.id.itemview_more)
    OrderItemMoreView itemMoreView ;
    @BindView(R.id.rela_card_top)
    RelativeLayout mRelaTop ;
    @BindView(R.id.txt_vip_name)
    TextView mTxtName ;
    @BindView(R.id.txt_insure_advance_name)
    TextView mTxtInsuranceAdvanceName ;
    @BindView(R.id.item_insurance_advance_status)
    TextView mTxtInsuranceAdvanceStatus ;
    @BindView(R.id.txt_insure_name)
    TextView mTxtInsureName ;
    @BindView(R.id.item_insurance_status)
    TextView mTxtInsureStatus ;
    @BindView(R.id.txt_item_more)
    TextView mTxtMore ;
    @BindView(R.id.item_title_tips)
    TextView mTxtTitleTips ;

    private Context mContext ;
    private OrderListActivity.DataContext mDataContext ;
    private IItemListener mListener ;


    /**
     * Ignores the entity and code it receives and instead reports the holder's current DataContext
     * with SRC_BTN.
     */
    private IItemListener moreListener = (entity, src) -> {
        if(mListener != null)
            mListener.onItemClick(mDataContext,SRC_BTN);
    } ;

    /**
     * Click codes passed to IItemListener.onItemClick. The sibling holders in this package report
     * SRC_ITEM_MORE, SRC_BTN_NOORDER, SRC_BTN_NOLOGIN and SRC_ITEM_AD, and
     * OrderItemMoreTxtViewHolder uses the literal 100.
     */
    public static final int SRC_ITEM = 0 ;
    public static final int SRC_MORE = 1 ;
    public static final int SRC_BTN = 2 ;
    public static final int SRC_BTN_NOORDER = 200 ;
    public static final int SRC_BTN_NOLOGIN = 300 ;
    public static final int SRC_ITEM_MORE = 100 ;
    public static final int SRC_ITEM_AD = 400 ;

    public OrderItemViewHolder(View view, Context context) {
        super(view);
        mContext = context ;
        ButterKnife.bind(this,view);
        mRelaTop.setOnClickListener(this);
        mTxtMore.setOnClickListener(this);
    }

    public void setInfo(OrderListActivity.DataContext dataContext, IItemListener listener){
        mDataContext = dataContext ;
        mListener = listener ;
        PCertifiDetailEntity entity = mDataContext.rspEntity ;
        // Only the item at index 0 shows the title tips.
        if(mDataContext.index == 0){
            mTxtTitleTips.setVisibility(View.VISIBLE);
        }else {
            mTxtTitleTips.setVisibility(View.GONE);
        }

        if(entity != null){
            PCertifiCardEntity cardEntity = entity.certificateCard ;
            // With a null entity, card or list, or an empty list, none of the four insurance views
            // is touched, so they keep the text and visibility from the row's previous bind.
            if(cardEntity != null && cardEntity.insuranceStatusList != null && cardEntity.insuranceStatusList.size() >0){
                // With two or more entries only the first two are shown, the first in the upper
                // row and the second in the lower; later entries are ignored.
                if(cardEntity.insuranceStatusList.size() > 1){
                    PCertiInsureItemEntity insureEntity = cardEntity.insuranceStatusList.get(0) ;
                    String insurance = insureEntity.insuranceName ;
                    String status = insureEntity.statusDesc ;
                    mTxtInsuranceAdvanceName.setVisibility(View.VISIBLE);
                    mTxtInsuranceAdvanceStatus.setVisibility(View.VISIBLE);
                    mTxtInsuranceAdvanceName.setText(insurance);
                    mTxtInsuranceAdvanceStatus.setText(status);
                    insureEntity = cardEntity.insuranceStatusList.get(1) ;
                    insurance = insureEntity.insuranceName ;
                    status = insureEntity.statusDesc ;
                    mTxtInsureName.setVisibility(View.VISIBLE);
                    mTxtInsureStatus.setVisibility(View.VISIBLE);
                    mTxtInsureName.setText(insurance);
                    mTxtInsureStatus.setText(status);
                }else {
                    // A single entry fills the upper row and hides the lower one; a null entry
                    // shows empty text.
                    PCertiInsureItemEntity insureEntity = cardEntity.insuranceStatusList.get(0) ;
                    String insurance = "" ;
                    String status = "" ;
                    if(insureEntity != null){
                        insurance = insureEntity.insuranceName ;
                        status = insureEntity.statusDesc ;
                    }
                    mTxtInsuranceAdvanceName.setText(insurance);
                    mTxtInsuranceAdvanceStatus.setText(status);
                    mTxtInsuranceAdvanceName.setVisibility(View.VISIBLE);
                    mTxtInsuranceAdvanceStatus.setVisibility(View.VISIBLE);
                    mTxtInsureName.setVisibility(View.GONE);
                    mTxtInsureStatus.setVisibility(View.GONE);
                }
            }
        }

        // The name falls back to an empty string when the entity, certificateVo or its userName is
        // null or empty.
        PCertiInfoEntity certiInfoEntity = entity != null ? entity.certificateVo : null ;
        String userName = "" ;
        if(certiInfoEntity != null && !TextUtils.isEmpty(certiInfoEntity.userName))
            userName = certiInfoEntity.userName ;
        mTxtName.setText(userName) ;
        String txtMore ;
        Drawable rightDrawable ;
        // Expanded cards show the detail view with the order_list_packup text and up arrow;
        // collapsed cards hide it and show order_list_detail with the down arrow.
        if(mDataContext.isShowMore){
            itemMoreView.setVisibility(View.VISIBLE);
            itemMoreView.setInfo(entity,moreListener);
            txtMore = Global.getContext().getResources().getString(R.string.order_list_packup) ;
            rightDrawable = Global.getContext().getResources().getDrawable(R.drawable.ic_arrow_up);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its intrinsic size first; otherwise the arrow would have no size.
            rightDrawable.setBounds(0,0,rightDrawable.getIntrinsicWidth(),rightDrawable.getIntrinsicHeight());
        }else {
            itemMoreView.setVisibility(View.GONE);
            txtMore = Global.getContext().getResources().getString(R.string.order_list_detail) ;
            rightDrawable = Global.getContext().getResources().getDrawable(R.drawable.ic_arrow_down);
            rightDrawable.setBounds(0,0,rightDrawable.getIntrinsicWidth(),rightDrawable.getIntrinsicHeight());
        }
        mTxtMore.setCompoundDrawables(null,null,rightDrawable,null);
        mTxtMore.setText(txtMore);
        mTxtMore.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if(mListener != null){
            // Other views are ignored, and with no listener set no click is reported.
            if(view == mRelaTop ){
                mListener.onItemClick(mDataContext,SRC_ITEM);
            }else if(view == mTxtMore){
                mListener.onItemClick(mDataContext,SRC_MORE);
            }
        }
    }


}
