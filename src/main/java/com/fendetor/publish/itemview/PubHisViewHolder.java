/*
 * Shows one publish-history list row. setInfo fills the time, period, member-count and
 * total-amount text views from a PPublishHisItemEntity. A click on the row card passes that same
 * entity to the listener given to setListener. Views are injected by ButterKnife in the
 * constructor. A click before setListener does nothing, and a click before setInfo passes a null
 * entity.
 */
package com.fendetor.publish.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PPublishHisItemEntity;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class PubHisViewHolder extends BaseViewHolder {
    @BindView(R.id.pub_his_txt_time)
    TextView mTxtTime;
    @BindView(R.id.pub_his_txt_help)
    TextView mTxtHelp;
    @BindView(R.id.pub_his_txt_money)
    TextView mTxtAmt;
    @BindView(R.id.pub_his_txt_period)
    TextView mTxtPeriod;
    private Context mContext;
    private PPublishHisItemEntity entity;
    private IItemListener mListener;

    public PubHisViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    public void setInfo(PPublishHisItemEntity entity) {
        this.entity = entity;
        // The numeric noticeDateV2 is preferred when present; otherwise the text field noticeDate
        // is passed through StrUtil.spliteDate.
        Long time = this.entity.noticeDateV2;
        String showTime = null;
        if (time!=null){
            showTime = StrUtil.formatePubHisTime(time);
        }else{
            showTime =  StrUtil.spliteDate(this.entity.noticeDate);
        }

        mTxtTime.setText(showTime);

        //period
        String period = this.entity.vStrYear + entity.title;
        // The period label is vStrYear followed directly by title with no separator, and Java
        // string concatenation renders a null part as "null".
        mTxtPeriod.setText(period);

        //help count
        Resources res = mContext.getResources();
        // totalMember is turned into a String by concatenation before it fills the resource's
        // format argument.
        String strHelp = res.getString(R.string.pub_his_help, "" + entity.totalMember);
        mTxtHelp.setText(strHelp);

        //total amount
        String strMoney = StrUtil.formateStr(entity.totalAmount);
        String strSumAmount = res.getString(R.string.pub_his_total_amt, strMoney);
        mTxtAmt.setText(strSumAmount);
    }

    @OnClick(R.id.pub_his_rela_item)
    public void onPubHisCardClick(View view) {
        if (mListener != null) {
            // Always reports -1 as the position, so listeners must work from the entity and not
            // from a list index.
            mListener.onItemClick( entity,  -1);
        }
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }
}
