/*
 * Binds a PMyInfoCardEntity to a card whose texts, text colors and button background come from
 * color code strings carried in the entity, while the card background comes from the entity's
 * vColor resource. Taps on the card and on its button go to the listener passed to setInfo, with 2
 * for the card and 3 for the button. A card flagged vIsFake keeps its views untouched but still
 * records the entity and listener, so its clicks are still reported.
 */
package com.fendetor.mine.itemview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PMyInfoCardEntity;
import com.fendetor.http.rsp.PTextCellEntity;
import com.fendetor.rock.R;

public class MineMutalNormalViewHolder extends BaseViewHolder {

    @BindView(R.id.mine_mutual_rela)
    RelativeLayout mRelaMain;

    @BindView(R.id.mine_mutual_card_name)
    TextView mTxtName;

    @BindView(R.id.mine_mutual_insurance)
    TextView mTxtInsurance;

    @BindView(R.id.mine_mutual_card_amt)
    TextView mTxtCardAmt;

    @BindView(R.id.mine_mutual_card_bottom_txt)
    TextView mTxtCardBottomTxt;

    @BindView(R.id.mine_mutula_insurance_btn)
    TextView mBtnOk;

    @BindView(R.id.mine_mutual_card_bottom_status)
    TextView mTxtStatus;

    private IItemListener mListener;

    private Context mContext;

    private PMyInfoCardEntity entity;

    public MineMutalNormalViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        ButterKnife.bind(this, view);
    }

    /**
     * Both ids share this handler, so the view id picks the second argument; a click while no
     * listener is set does nothing.
     */
    @OnClick({R.id.mine_mutual_rela, R.id.mine_mutula_insurance_btn})
    public void onItemClick(View view) {
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.mine_mutula_insurance_btn:
                    mListener.onItemClick(entity, 3);
                    break;

                case R.id.mine_mutual_rela:
                    mListener.onItemClick(entity, 2);
                    break;
            }
        }
    }

    public void setInfo(PMyInfoCardEntity pMyInfoCardEntity, int pos, IItemListener listener) {
        entity = pMyInfoCardEntity;
        mListener = listener;

        // Returning here skips all drawing; every step below needs vColor and each text cell to be
        // non-null.
        if (pMyInfoCardEntity.vIsFake) {
            return;
        }

        // mutate gives this card its own drawable state; without it, setColor would change the
        // state shared by other drawables loaded from the same resource and recolor other cards.
        GradientDrawable gradientDrawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.round_corner_shap_white_var).mutate();
        gradientDrawable.setColor(mContext.getResources().getColor(pMyInfoCardEntity.vColor.getBgColorId()));
        mRelaMain.setBackgroundDrawable(gradientDrawable);

        PTextCellEntity pTextCellEntity = pMyInfoCardEntity.userName;
        String name = pTextCellEntity.text;
        mTxtName.setText(name);
        // Color.parseColor throws IllegalArgumentException for a code it cannot parse, so each
        // textColorCode must be a valid color string such as #FF8800.
        mTxtName.setTextColor(Color.parseColor(pTextCellEntity.textColorCode));

        pTextCellEntity = pMyInfoCardEntity.title;
        String title = pTextCellEntity.text;
        mTxtInsurance.setText(title);
        mTxtInsurance.setTextColor(Color.parseColor(pTextCellEntity.textColorCode));


        pTextCellEntity = pMyInfoCardEntity.amountInFen;
        String fee = pTextCellEntity.text;
        // The amount text is shown exactly as received, with no unit conversion.
        mTxtCardAmt.setText(fee);
        mTxtCardAmt.setTextColor(Color.parseColor(pTextCellEntity.textColorCode));


        pTextCellEntity = pMyInfoCardEntity.enjoyDesc;
        String tips = pTextCellEntity.text;
        mTxtCardBottomTxt.setText(tips);
        mTxtCardBottomTxt.setTextColor(Color.parseColor(pTextCellEntity.textColorCode));

        pTextCellEntity = pMyInfoCardEntity.statusDesc;
        String status = pTextCellEntity.text;
        mTxtStatus.setText(status);
        mTxtStatus.setTextColor(Color.parseColor(pTextCellEntity.textColorCode));


        pTextCellEntity = pMyInfoCardEntity.button;
        String btnStr = pTextCellEntity.text;
        mBtnOk.setText(btnStr);
        mBtnOk.setTextColor(Color.parseColor(pTextCellEntity.textColorCode));

        // The button gets a second mutated copy, with its color from the button cell's
        // bgColorCode, so it does not alter the card background set above.
        GradientDrawable btnDrawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.round_corner_shap_white_var).mutate();
        btnDrawable.setColor(Color.parseColor(pTextCellEntity.bgColorCode));
        mBtnOk.setBackground(btnDrawable);
    }
}
