/*
 * Shows a tappable agreement sentence beside a checkbox image and reports which linked part was
 * tapped. Tapping the image toggles isSelect and mirrors it onto the image's selected state.
 * updateTips rebuilds the sentence from a fixed prefix, an optional clause label, an optional pact
 * label, the plan-terms label and optional promise text, then colours and links the labelled part.
 * Span clicks go to the listener set through setListener, using JoinPlanBottomView's type codes.
 */
package com.fendetor.joinplan.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.MApp;
import com.fendetor.rock.R;

public class LinearProtocalView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.linear_protocal_bottom_tips)
    TextView textView;

    @BindView(R.id.img_select)
    ImageView imgSelect;

    private boolean isSelect = false;
    private IItemListener mListener;

    public LinearProtocalView(Context context) {
        super(context);
        init();
    }

    public LinearProtocalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearProtocalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.joinplan_proto_layout, this, true);
        ButterKnife.bind(this);
        // LinkMovementMethod is what lets the ClickableSpans set in updateTips receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Syncs the image with the initial unselected state.
        reset();
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    public boolean getIsSelected() {
        return this.isSelect;
    }

    @OnClick({R.id.img_select})
    public void onImageIconClick(View view) {
        // The report is sent on every tap, whether the box is being checked or unchecked.
        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,"107214",null);
        isSelect = !isSelect;
        reset();
    }

    private void reset() {
        imgSelect.setSelected(isSelect);
    }

    public void updateTips(String helthClause, String tips, boolean isCommon) {
        // Null parts become empty strings so the span offsets below can be computed from their
        // lengths.
        if (helthClause == null) {
            helthClause = "";
        }
        if (tips == null) {
            tips = "";
        }
        StringBuilder builder = new StringBuilder();
        String term = null;
        if(isCommon) {
            term = "";
        } else {
            term = "《会员公约》";
        }
        builder.append("我已阅读并同意").append(helthClause).append(term).append("《计划条款》").append(tips);
        // With the seven-character prefix, a six-character clause such as 《健康要求》, and
        // six-character pact and plan-terms labels, the blue colour covers offsets 7 to 25. The
        // clause span covers 7 to 13, the pact span 13 to 19 and the plan-terms span 19 to 25, and
        // the promise text after 25 has no span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
        // The colour is resolved through the application instance rather than this view's context.
        Context context = MApp.getInstance();
        ForegroundColorSpan colorSpanB = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_blue_0056fe));
        spannableStringBuilder.setSpan(colorSpanB,"我已阅读并同意".length(),
                "我已阅读并同意".length() + helthClause.length() + term.length() + "《计划条款》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Overriding updateDrawState without calling super skips the default link colour and
        // underline, so the blue ForegroundColorSpan alone sets the colour.
        ClickableSpan planTermSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(mListener != null) {
                    mListener.onItemClick(null, JoinPlanBottomView.TYPE_PROTO_PLAN_TERM);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // This span covers the clause label range and sends TYPE_PROTO_PLAN_TERM.
        spannableStringBuilder.setSpan(planTermSpan, "我已阅读并同意".length(),
                "我已阅读并同意".length() + helthClause.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan vipPactSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mListener.onItemClick(null, JoinPlanBottomView.TYPE_PROTO_VIP);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // This span covers the pact label range and sends TYPE_PROTO_VIP.
        spannableStringBuilder.setSpan(vipPactSpan, "我已阅读并同意".length() + helthClause.length(),
                "我已阅读并同意".length() + helthClause.length() + term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan requireSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(mListener != null) {
                    mListener.onItemClick(null, JoinPlanBottomView.TYPE_PROTO_REQUIRE);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // This span covers the plan-terms label range and sends TYPE_PROTO_REQUIRE.
        spannableStringBuilder.setSpan(requireSpan, "我已阅读并同意".length() + helthClause.length() + term.length(),
                "我已阅读并同意".length() + helthClause.length() + term.length() + "《计划条款》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //解决ClickableSpan点击状态问题
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        textView.setText(spannableStringBuilder);
    }
}
