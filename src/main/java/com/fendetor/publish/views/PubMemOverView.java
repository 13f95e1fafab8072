/*
 * Member overview card that fills a title, an event text and a heading from the entity and string
 * resources, then rebuilds a vertical list of numbered survey-process rows. Each setInfo call
 * clears mLinearInfo and adds one PubMemSurveyView per entry, so a repeated call replaces the rows
 * and does not append to them. The layer type is set to software in init, once for the view's
 * lifetime.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.rock.R;

public class PubMemOverView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.pub_mem_overview_title)
    TextView mTxtTitle;

    @BindView(R.id.pub_mem_overview_tips)
    TextView mTxtEventInfo;

    @BindView(R.id.pub_mem_survey_pro)
    LinearLayout mLinearInfo;

    @BindView(R.id.pub_mem_survey_process)
    TextView mTxtSurveyPro;

    private PPubMemberEntity mEntity;

    public PubMemOverView(Context context) {
        super(context);
        init();
    }

    public PubMemOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMemOverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_mem_overview_layout, this, true);
        ButterKnife.bind(this);
        //使用软件绘制层，关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The entity must be non-null, since its eventInfo is read directly.
     */
    public void setInfo(PPubMemberEntity entity) {
        mEntity = entity;
        String title = getResources().getString(R.string.pub_member_overview);
        mTxtTitle.setText(title);

        String tips = mEntity.eventInfo;
        mTxtEventInfo.setText(tips);

        String tips1 = getResources().getString(R.string.pub_member_survery_title);
        mTxtSurveyPro.setText(tips1);

        // Clearing first keeps rows from an earlier call from piling up; with a null or empty
        // vSurveyProcess the list stays empty.
        mLinearInfo.removeAllViews();
        if (entity != null && entity.vSurveyProcess != null && entity.vSurveyProcess.size() > 0) {
            for (int i = 0; i < entity.vSurveyProcess.size(); i++) {
                 // Example: entries "A" and "B" give rows numbered "1" and "2" with texts "●  A"
                 // and "●  B".
                 String tip = "●  " + entity.vSurveyProcess.get(i);
                 PubMemSurveyView tipView = new PubMemSurveyView(getContext());
                 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                 params.gravity = Gravity.CENTER_VERTICAL;
                 // Every row, the first included, gets the dp_8 top margin and fills the width.
                 params.topMargin = (int) getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_8);
                 mLinearInfo.addView(tipView, params);
                 tipView.setData((i + 1) + "", tip);
            }
        }
    }

}
