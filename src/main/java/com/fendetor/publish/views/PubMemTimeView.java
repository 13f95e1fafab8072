/*
 * Shows four dates from a PPubMemberEntity, each as a fixed label followed by the entity's value,
 * in four text views that init binds after inflating the layout. The labels are literal strings
 * here rather than string resources.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.rock.R;

public class PubMemTimeView extends RelativeLayout implements NoConfusion {
    @BindView(R.id.pub_time_pubtime)
    TextView mTxtPubTime;

    @BindView(R.id.pub_time_jointime)
    TextView mTxtJoinTime;

    @BindView(R.id.pub_time_effectime)
    TextView mTxtEffectTime;

    @BindView(R.id.pub_time_pay)
    TextView mTxtPayTime;

    private PPubMemberEntity mEntity;
    public PubMemTimeView(Context context) {
        super(context);
        init();
    }

    public PubMemTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMemTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pub_mem_timeview_layout,this,true);
        ButterKnife.bind(this);
    }

    public void setInfo(PPubMemberEntity entity){
        // entity must not be null, since all four fields are read from it without checks.
        this.mEntity = entity;
        // Values are appended as they are, so a null reference value shows as the text null after
        // the label.
        String pubTime = "公示日期 : " + mEntity.noticeDate;
        mTxtPubTime.setText(pubTime);
        String payData = "划款日期 : " + mEntity.moneyDate;
        mTxtPayTime.setText(payData);
        String joinTime = "加入日期 : " + mEntity.joinTime;
        mTxtJoinTime.setText(joinTime);
        String effectTime = "生效日期 : " + mEntity.effectiveTime;
        mTxtEffectTime.setText(effectTime);
    }
}
