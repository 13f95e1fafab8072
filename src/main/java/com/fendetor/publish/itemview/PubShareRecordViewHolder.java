/*
 * Fills one share-record row from a PShareRecordItemEntity in one of two forms. A non-empty
 * vActiveTime marks an activation row, which shows a fixed label, the activation time and a
 * first-activation note, with no amount. Any other entity shows the share count, share date,
 * amount and title. Views come from ButterKnife in the constructor, and setInfo must follow it.
 */
package com.fendetor.publish.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetor.http.rsp.PShareRecordItemEntity;
import com.fendetor.rock.R;

/**
 * 分享记录
 */
public class PubShareRecordViewHolder extends BaseViewHolder {
    @BindView(R.id.pub_mem_record_txt_time)
    TextView mTxtTime;
    @BindView(R.id.pub_mem_record_txt_period)
    TextView mTxtPeriod;
    @BindView(R.id.pub_memrecord_txt_help)
    TextView mTxtHelp;
    @BindView(R.id.pub_memrecord_txt_money)
    TextView mTxtMoney;
    private Context mContext;
    private PShareRecordItemEntity mEntity;

    public PubShareRecordViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);

    }

    public void setInfo(PShareRecordItemEntity entity) {
        mEntity = entity;
        Resources res = mContext.getResources();
        String vActiveTime = mEntity.vActiveTime;
        // Null and empty vActiveTime both take the share branch.
        if (!TextUtils.isEmpty(vActiveTime)) {
            mTxtPeriod.setText(res.getString(R.string.pub_member_acti_time));
            mTxtTime.setText(vActiveTime);

            // The money text is cleared explicitly so that a recycled row does not keep an amount
            // from an earlier share entity.
            mTxtMoney.setText("");
            mTxtHelp.setText(res.getString(R.string.pub_mem_firstacti));
        } else {
            // shareCount becomes a String through concatenation before it fills the format
            // argument.
            String helpCount = res.getString(R.string.pub_member_share_count, "" + mEntity.shareCount);
            mTxtHelp.setText(helpCount);

            String shareDate = mEntity.shareDate;
            mTxtTime.setText(shareDate);

            // shareAmount is passed to the format as it is, without the string conversion used for
            // shareCount.
            String shareAmt = res.getString(R.string.pub_member_share_amt, mEntity.shareAmount);
            mTxtMoney.setText(shareAmt);

            String title = mEntity.title;
            mTxtPeriod.setText(title);

            // mTxtTime ends with shareDate, the same value already set above.
            String date = mEntity.shareDate;

            mTxtTime.setText(date);
        }
    }

}
