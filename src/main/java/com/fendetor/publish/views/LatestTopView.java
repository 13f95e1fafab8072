/*
 * Header view that fills eight TextViews from one of two response entities. Each constructor
 * inflates the layout into this view and binds the fields through ButterKnife, and every setInfo
 * call relies on that having run. The PLatestInfoEntity overload writes the title, subtitle and
 * three value texts but leaves the tip texts as the layout defines them. The PPubDetailEntity
 * overload also replaces the three tip texts with string resources, and it skips any value whose
 * boxed field is null.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.http.rsp.PPubDetailEntity;
import com.fendetor.rock.R;
import com.util.SDLog;
import com.util.StrUtil;

public class LatestTopView extends RelativeLayout implements NoConfusion {

    private static final String TAG = "LatestTopView";

    /**
     * Filled by ButterKnife.bind in init; each ID must exist in the inflated layout with a
     * matching view type, or binding throws.
     */
    @BindView(R.id.pub_title)
    TextView mTxtTitle;
    @BindView(R.id.pub_time)
    TextView mSubTitle;
    @BindView(R.id.txt_personcnt_title)
    TextView mTxtPer;
    @BindView(R.id.txt_personcnt_tips)
    TextView mTxtPerTips;
    @BindView(R.id.txt_amt_title)
    TextView mTxtAmt;
    @BindView(R.id.txt_amt_tips)
    TextView mTxtAmtTips;

    @BindView(R.id.txt_person_total_title)
    TextView mTxtPerTotal;
    @BindView(R.id.txt_person_total_tips)
    TextView mTxtPerTotalTips;

    public LatestTopView(Context context) {
        super(context);
        init();
    }

    public LatestTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LatestTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with attachToRoot true makes this RelativeLayout the parent of the layout's views,
     * so the bind that follows can find them by ID; binding first would find nothing.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.latest_topview_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Overwrites title, subtitle and the three value texts only; the entity must be non-null,
     * since the log line already reads it.
     */
    public void setInfo(PLatestInfoEntity entity) {
        SDLog.d(TAG, "[setInfo]subTitle:" + entity.subTitle + " hash:" + entity.hashCode());
        String title = entity.title;
        mTxtTitle.setText(title);

        String subTitle = entity.subTitle;
        mSubTitle.setText(subTitle);

        // Example: totalHelpMember 35 gives "35人".
        String personCnt = entity.totalHelpMember + "人";
        mTxtPer.setText(personCnt);

        // 总照护金额
        String amt = StrUtil.formateWanStr(entity.totalHelpMoney) + "万元";
        mTxtAmt.setText(amt);

        // 总分享人数
        String shareCnt = StrUtil.formateWanStr(entity.totalShareMember) + "万人";
        mTxtPerTotal.setText(shareCnt);
    }

    public void setInfo(PPubDetailEntity entity) {
        // In this overload the main title shows the entity's subTitle, and the subtitle row shows
        // the notice time instead.
        String title = entity.subTitle;
        mTxtTitle.setText(title);

        // noticeDate is boxed; when it is null the subtitle keeps whatever text it held before.
        Long time = entity.noticeDate;
        if (time != null) {
            String strTime = StrUtil.formateMonth(time);
            mSubTitle.setText(strTime + "发布");
        }

        // totalMember is a primitive int, so it is always written; concatenating with an empty
        // string turns 12 into "12".
        int per = entity.totalMember;
        mTxtPer.setText(per + "");

        mTxtPerTips.setText(getResources().getString(R.string.pub_detail_member_tips));

        // A null total leaves the amount text unchanged, while the tip below is set either way.
        Double amt = entity.totalAmount;
        if (amt != null) {
            String strAmt = StrUtil.formateWanStr(amt);
            mTxtAmt.setText(strAmt + "万");
        }

        mTxtAmtTips.setText(getResources().getString(R.string.pub_detail_amtshare_tips));

        Double perTotal = entity.totalHelpProvider;
        if (perTotal != null) {
            String strPerTotal = StrUtil.formateWanStr(perTotal);
            mTxtPerTotal.setText(strPerTotal + "万");
        }
        mTxtPerTotalTips.setText(getResources().getString(R.string.pub_detail_membershare_tips));
    }

}
