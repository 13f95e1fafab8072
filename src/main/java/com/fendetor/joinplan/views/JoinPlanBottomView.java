/*
 * Hosts the bottom bar of the join-plan screen: a submit button and the protocol-agreement line.
 * Clicks from both are forwarded to one IItemListener as integer type codes. The button sends
 * TYPE_BTN_CFG, the protocol spans send their own codes through protoView, and updateTipsByType
 * chooses the agreement wording for an insurance kind. The agreement checkbox state lives in
 * protoView and is read back through getIsSelected.
 */
package com.fendetor.joinplan.views;

import android.content.Context;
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
import com.common.entity.InsuranceEnum;
import com.fendetor.rock.R;

public class JoinPlanBottomView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.join_plan_btn_cf)
    TextView tvJoinPlanSubmit;

    @BindView(R.id.join_plan_info)
    LinearProtocalView protoView;

    private IItemListener mListener;
    private String mCfmTipsInfo;

    /**
     * Type codes passed as the second argument to IItemListener.onItemClick; this view always
     * passes null as the first argument.
     */
    public static final int TYPE_BTN_CFG = 1;
    public static final int TYPE_PROTO_PLAN_TERM = 2;
    public static final int TYPE_PROTO_VIP = 3;
    public static final int TYPE_PROTO_REQUIRE = 4;

    public JoinPlanBottomView(Context context) {
        super(context);
        init();
    }

    public JoinPlanBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JoinPlanBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.joinplan_bottomview_layout, this, true);
        // Binding must follow inflation so the bound ids exist among this view's children.
        ButterKnife.bind(this);
        // Codes from protoView's spans pass through unchanged, and clicks made before
        // setItemListener are dropped.
        protoView.setListener((o, i) -> {
            if(mListener != null) {
                mListener.onItemClick(null, i);
            }
        });
    }

    public boolean getIsSelected() {
        return protoView.getIsSelected();
    }

    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    @OnClick({R.id.join_plan_btn_cf})
    public void onItemClick(View view) {
        int resId = view.getId();
        switch (resId) {
            case R.id.join_plan_btn_cf:
                if(mListener != null) {
                    mListener.onItemClick(null, TYPE_BTN_CFG);
                }
                break;
        }
    }

    /**
     * MILLION sets the common flag, which drops the membership-pact label and leaves no health
     * clause. SICKFRIEND gets a clause but no promise text. Any other kind, or null, passes null,
     * null and false, which protoView turns into empty parts.
     */
    public void updateTipsByType(InsuranceEnum insurance) {
        boolean isFlagCommon = false;
        String tips = null;
        String helthClause = null;
        if(insurance == InsuranceEnum.YOUNG || insurance == InsuranceEnum.CHILD || insurance == InsuranceEnum.OLD) {
            isFlagCommon = false;
            helthClause = "《健康要求》";
            tips = "并承诺加入时身体健康，无癌症或其他重大病史";
        } else if(insurance == InsuranceEnum.ACCIDENT) {
            isFlagCommon = false;
            helthClause = "《健康及职业要求》";
            tips = "并承诺加入时身体健康，符合职业要求，无残疾或运动功能、感觉功能障碍";
        } else if(insurance == InsuranceEnum.SICKFRIEND) {
            isFlagCommon = false;
            helthClause = "《健康要求》";
        } else if(insurance == InsuranceEnum.MILLION) {
            isFlagCommon = true;
            helthClause = null;
            tips = "并承诺加入时身体健康，无癌症或其他重大病史";
        }
        protoView.updateTips(helthClause, tips, isFlagCommon);
    }

    public String getConfirmTips() {
        return this.mCfmTipsInfo;
    }

    public TextView getAddHelpPlanBtn(){
        return this.tvJoinPlanSubmit;
    }

}
