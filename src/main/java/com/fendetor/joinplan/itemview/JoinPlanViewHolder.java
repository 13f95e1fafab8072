/*
 * Binds one family-member card of a join-plan list to a BJoinPlanEntity and writes edits back into
 * that entity. setInfo copies the entity's name, ID card, relation and recharge values into the
 * views, picks red or grey hint colours from the entity's flags, and decides from pos, sum, maxSum
 * and vType which rows, numbers and add/delete controls appear. Typing in the name and ID-card
 * fields flows back through afterTextChanged into the same entity object, so the entity, not the
 * views, holds the current input. Clicks on the add, delete, relation and recharge views are
 * reported to an IItemListener with one of the SRC_ codes.
 */
package com.fendetor.joinplan.itemview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.joinplan.entity.BJoinPlanEntity;
import com.fendetor.joinplan.entity.BReChargeEntity;
import com.fendetor.rock.R;

public class JoinPlanViewHolder extends BaseViewHolder implements TextWatcher {
    /**
     * Codes passed to IItemListener.onItemClick so the listener can tell which control on the card
     * was tapped; SRC_RECHARGE is sent only when vType is 1.
     */
    public final static int  SRC_DEL= 1;
    public final static int  SRC_ADD = 2;
    public final static int  SRC_RELA = 3;
    public final static int  SRC_RECHARGE = 4;

    /**
     * The entity currently shown; afterTextChanged writes into it, so it must be the one most
     * recently passed to setInfo.
     */
    private BJoinPlanEntity mEntity;
    private Context mContext;

    @BindView(R.id.join_plan_card_rela_name)
    LinearLayout mRelaCard;
    @BindView(R.id.join_plan_addfamily)
    LinearLayout mLinearAddFamily;
    @BindView(R.id.join_plan_name_edittxt)
    EditText mEditTxtName;
    @BindView(R.id.join_plan_rela_content)
    TextView mTxtRela;
    @BindView(R.id.join_plan_idcard_content)
    EditText mEditTxtIdCard;
    @BindView(R.id.join_plane_rela_recharge)
    RelativeLayout mRelaRecharge;
    @BindView(R.id.join_plan_recharge_content)
    TextView mTxtRecharge;
    @BindView(R.id.txt_num)
    TextView mTxtNum;
    @BindView(R.id.join_plan_txt_del)
    ImageView mTxtDel;
    @BindView(R.id.iv_recharge_icon)
    ImageView ivRechargeIcon;
    @BindView(R.id.join_plan_recharge_line)
    View mViewLineRecharge;
    @BindView(R.id.join_plan_rela_IDcard)
    View mRelaIDCard;
    private IItemListener mListener;
    //加入类型
    private int vType;
    /**
     * The watchers are added after ButterKnife.bind because bind is what fills mEditTxtName and
     * mEditTxtIdCard; before it those fields are null.
     */
    public JoinPlanViewHolder(View itemView, Context ctx) {
        super(itemView);
        this.mContext = ctx;
        ButterKnife.bind(this, itemView);
        mEditTxtName.addTextChangedListener(this);
        mEditTxtIdCard.addTextChangedListener(this);
    }

    public void setInfo(IItemListener listener, BJoinPlanEntity entity, int pos,
                        int sum, int maxSum) {
        // Assigned before any setText below, because each setText on a watched field fires
        // afterTextChanged, which writes the text into mEntity; with the previous entity still
        // set, that entity would receive this card's values.
        this.mEntity = entity;
        this.mListener = listener;
        this.vType = entity.vType;
        // Position is 0-based, so pos 0 shows NO.01 and pos 4 shows NO.05.
        mTxtNum.setText( "NO."+"0"+(pos+1));
        //处理区域背景
        int left = mRelaCard.getPaddingLeft();
        int top = mRelaCard.getPaddingTop();
        int right = mRelaCard.getPaddingRight();
        int buttom = 0;
        // Only the last card (pos == sum - 1) gets the add-family row, and only while sum is below
        // maxSum; with sum 3 and maxSum 5 it shows on pos 2, but with sum 5 it is hidden
        // everywhere. Cards without it get a 1dp bottom padding instead of 0.
        if(pos >= sum - 1 && sum < maxSum) {
            //show addFamily
            mLinearAddFamily.setVisibility(View.VISIBLE);
        } else {
            mLinearAddFamily.setVisibility(View.GONE);
            buttom = (int) mContext.getResources().getDimension(com.zenvotia.common.R.dimen.dp_1);
        }
        // With a single card the delete icon is INVISIBLE, keeping its space; with several, pos 0
        // hides it with GONE and every later card shows it.
        if(sum >1) {
            mTxtDel.setVisibility(pos > 0 ? View.VISIBLE :View.GONE);
        } else {
            mTxtDel.setVisibility(View.INVISIBLE);
        }
        this.mRelaCard.setPadding(left, top, right, buttom);
        //基本信息
        String name = this.mEntity.name;
        // For an empty name the hint turns red when isColorRedName is set and grey otherwise;
        // setText("") also stores "" into mEntity.name through afterTextChanged, so a null name
        // becomes "".
        if(!TextUtils.isEmpty(name)) {
            mEditTxtName.setText(name);
        } else {
            int color = this.mEntity.isColorRedName ? mContext.getResources().getColor(R.color.common_red)
                    : mContext.getResources().getColor(R.color.common_666) ;
            mEditTxtName.setHintTextColor(color);
            mEditTxtName.setText("");
        }
        String idCard = this.mEntity.idCard;
        if(!TextUtils.isEmpty(idCard)) {
            mEditTxtIdCard.setText(idCard);
        } else {
            mEditTxtIdCard.setText("");
            int color = this.mEntity.isColorRedIDcard ? mContext.getResources().getColor(R.color.common_red)
                    : mContext.getResources().getColor(R.color.common_666) ;
            mEditTxtIdCard.setHintTextColor(color);

        }
        // The relation and recharge views have no text watcher, so setting their text here never
        // writes back into the entity.
        PJoinPlanEntity relaEntity = this.mEntity.relaEntity;
        if(relaEntity != null) {
            mTxtRela.setText(relaEntity.value);
        } else {
            int color = this.mEntity.isColorRedRela ? mContext.getResources().getColor(R.color.common_red)
                    : mContext.getResources().getColor(R.color.common_666) ;
            mTxtRela.setHintTextColor(color);
            mTxtRela.setText("");
        }

        BReChargeEntity beEntity = this.mEntity.chargeEntity;
        if(beEntity!= null) {
            mTxtRecharge.setText(beEntity.money);
        } else {
            int color = this.mEntity.isColorRecharge ? mContext.getResources().getColor(R.color.common_red)
                    : mContext.getResources().getColor(R.color.common_666) ;
            mTxtRecharge.setHintTextColor(color);
            mTxtRecharge.setText("");
        }
        // vType 2 hides the recharge arrow icon on every card.
        ivRechargeIcon.setVisibility(vType == 2 ? View.GONE: View.VISIBLE);
        // Repeats the last-card test to overrule the add-family visibility set above: for vType 2
        // the add row, card number and ID-card row are hidden even on the last card. vType 3 hides
        // the recharge row on the last card and, in the else branch, on all others too.
        if(pos >= sum - 1 && sum < maxSum) {
            //show addFamily
            if(vType == 2) {
                int padding = (int) mContext.getResources().getDimension(com.zenvotia.common.R.dimen.dp_20);
                mLinearAddFamily.setVisibility(View.GONE);
                mTxtNum.setVisibility(View.INVISIBLE);
                mRelaIDCard.setVisibility(View.GONE);
            } else {
                mLinearAddFamily.setVisibility(View.VISIBLE);
                mTxtNum.setVisibility(View.VISIBLE);
                mRelaIDCard.setVisibility(View.VISIBLE);
            }

            if(vType == 3) {
                mRelaRecharge.setVisibility(View.GONE);
            } else {
                mRelaRecharge.setVisibility(View.VISIBLE);
            }
        } else {
            mTxtNum.setVisibility(View.VISIBLE);
            mRelaIDCard.setVisibility(View.VISIBLE);
            mRelaRecharge.setVisibility(vType == 3 ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.join_plan_addfamily, R.id.join_plan_txt_del,
            R.id.join_plan_rela_content, R.id.join_plan_recharge_content})
    public void onTxtDelClick(View view) {
         // Clicks that arrive before setInfo has supplied a listener are dropped.
         if(mListener == null) {
             return;
         }
         switch (view.getId()) {
             case R.id.join_plan_addfamily:
                 mListener.onItemClick(mEntity, SRC_ADD);
                 break;
             case R.id.join_plan_txt_del:
                 mListener.onItemClick(mEntity, SRC_DEL);
                 break;
             case R.id.join_plan_rela_content:
                 mListener.onItemClick(mEntity, SRC_RELA);
                 break;
             case R.id.join_plan_recharge_content:
                 // Recharge taps are forwarded only for vType 1; for other types the recharge text
                 // does not report clicks.
                 if(vType == 1){
                     mListener.onItemClick(mEntity, SRC_RECHARGE);
                 }
                 break;
         }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // One watcher serves both EditTexts, so the Editable is matched by identity against each
        // field's own text buffer to decide which entity field to update.
        if(editable == mEditTxtName.getText()) {
            String name = editable.toString();
            mEntity.name = name;
        } else if(editable == mEditTxtIdCard.getText()) {
            String idCard = editable.toString();
            mEntity.idCard = idCard;
        }
    }
}
