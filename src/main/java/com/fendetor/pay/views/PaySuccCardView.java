/*
 * A compound card view that inflates its own layout, binds a title, a subtitle, a tips line and a
 * button label through ButterKnife, and reports button taps to an optional listener. Callers fill
 * it with setInfo after creating it. All three constructors run the same init, so the child views
 * are bound however the view is created, whether from code or from XML.
 */
package com.fendetor.pay.views;

import android.content.Context;
import android.text.TextUtils;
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
import com.fendetor.rock.R;

public class PaySuccCardView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.pay_succ_card_title)
    TextView mTxtTitle;
    @BindView(R.id.pay_succ_card_title_sub)
    TextView mTxtTitleSub;

    @BindView(R.id.pay_succ_card_tips)
    TextView mTxtTips;

    @BindView(R.id.pay_succ_card_btn)
    TextView mBtn;

    private IItemListener mListener;

    public PaySuccCardView(Context context) {
        super(context);
        init();
    }

    public PaySuccCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaySuccCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true makes the inflated layout a child of this
        // RelativeLayout; ButterKnife.bind must come after, or the ids it looks up would not exist
        // yet.
        inflate.inflate(R.layout.paysucc_cardview_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    @OnClick(R.id.pay_succ_card_btn)
    public void onItemClick(View v) {
        if (mListener != null) {
            // The card has a single clickable target, so the listener gets a null object and tag
            // -1 rather than any item data.
            mListener.onItemClick(null, -1);
        }
    }

    public void setInfo(String zzTitle, String zzTitleSub, String tips, String btn) {
        mTxtTitle.setText(zzTitle);
        mTxtTitleSub.setText(zzTitleSub);
        // Null or empty tips collapse the line with GONE so no blank gap remains; the else branch
        // sets VISIBLE again because an earlier call may have hidden it.
        if (TextUtils.isEmpty(tips)) {
            mTxtTips.setVisibility(GONE);
        } else {
            mTxtTips.setVisibility(VISIBLE);
            mTxtTips.setText(tips);
        }
        mBtn.setText(btn);
    }
}
