/*
 * Shows two cards, one for insurance with an optional amount and unit and one for evaluation, and
 * reports button taps together with the entity behind each card. setInfo stores both
 * PMyInfoItemEntity values and fills the texts. onItemClick later hands the stored entity to the
 * listener with SRC_ITEM, or passes null with SRC_URL for the tips link.
 */
package com.fendetor.mine;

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
import com.fendetor.http.rsp.PMyInfoItemEntity;
import com.fendetor.rock.R;

public class MineInsurView extends RelativeLayout implements NoConfusion {

    /**
     * Source codes sent as the listener's second argument: SRC_URL for the tips link, SRC_ITEM
     * when an entity is passed.
     */
    public static final int SRC_URL = 1;
    public static final int SRC_ITEM = 2;

    @BindView(R.id.mine_insurance_title_left)
    TextView mTxtInsuraTitle;

    @BindView(R.id.mine_insurance_desc_left)
    TextView mTxtInsuraDesc;

    @BindView(R.id.mine_insurance_amt)
    TextView mTxtInsuraAmt;

    @BindView(R.id.mine_insurance_amt_tips)
    TextView mTxtInsuaAmtUnit;

    @BindView(R.id.mine_insurance_btn)
    TextView mInsuranBtn;

    @BindView(R.id.mine_insurance_title_right)
    TextView mTxtEvaluTitle;

    @BindView(R.id.mine_insurance_title_right_desc)
    TextView mTxtEvaluDesc;

    @BindView(R.id.mine_evalu_btn)
    TextView mEvaluBtn;

    private IItemListener mListener;

    private PMyInfoItemEntity mEvaluEntity;
    private PMyInfoItemEntity mInsuraEntity;

    public MineInsurView(Context context) {
        super(context);
        init();
    }

    public MineInsurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineInsurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_insurview_layout, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mine_evalu_btn, R.id.mine_insurance_btn, R.id.mine_mutual_tips})
    public void onItemClick(View view) {
        int clickViewId = view.getId();
        if (mListener != null) {
            switch (clickViewId) {
                case R.id.mine_evalu_btn:
                    mListener.onItemClick(mEvaluEntity, SRC_ITEM);
                    break;
                case R.id.mine_insurance_btn:
                    mListener.onItemClick(mInsuraEntity, SRC_ITEM);
                    break;
                // The tips view is bound only for clicks and has no field here.
                case R.id.mine_mutual_tips:
                    mListener.onItemClick(null, SRC_URL);
                    break;
            }
        }
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    /**
     * Both arguments must be non-null, since their fields are read without checks.
     */
    public void setInfo(PMyInfoItemEntity insur, PMyInfoItemEntity evalu) {
        mInsuraEntity = insur;
        mEvaluEntity = evalu;

        String title = mInsuraEntity.title;
        mTxtInsuraTitle.setText(title);

        String desc = mInsuraEntity.des;
        mTxtInsuraDesc.setText(desc);

        String mount = mInsuraEntity.sale;
        // INVISIBLE rather than GONE keeps the space of the amount and unit in the layout when
        // there is no sale value.
        if (TextUtils.isEmpty(mount)) {
            mTxtInsuraAmt.setVisibility(View.INVISIBLE);
            mTxtInsuaAmtUnit.setVisibility(View.INVISIBLE);
        } else {
            mTxtInsuraAmt.setText(mount);
            mTxtInsuraAmt.setVisibility(View.VISIBLE);
            mTxtInsuaAmtUnit.setVisibility(View.VISIBLE);
            String unit = mInsuraEntity.unit;
            // The unit is shown only alongside an amount, and an empty unit falls back to a fixed
            // default label.
            if (TextUtils.isEmpty(unit)) {
                unit = "元";
            }
            mTxtInsuaAmtUnit.setText(unit);
        }

        String buttonText = mInsuraEntity.buttonText;
        mInsuranBtn.setText(buttonText);

        String etitle = mEvaluEntity.title;
        mTxtEvaluTitle.setText(etitle);

        String edesc = mEvaluEntity.des;

        mTxtEvaluDesc.setText(edesc);
        String estext = mEvaluEntity.buttonText;
        mEvaluBtn.setText(estext);

    }
}
