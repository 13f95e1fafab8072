/*
 * Fills a regular membership card from a PMyInfoCardEntity, taking every color from the entity's
 * ColorEnum and filling each text view only when its cell is present. Besides text it sets a
 * diamond icon on the title, an alarm icon on the status line and the visibility of a delete view,
 * and each is reset when not wanted because a recycled holder would otherwise keep the previous
 * card's state. The entity and listener saved by setInfo feed onItemClick, which reports the card,
 * the button and the delete view as 2, 3 and 4.
 */
package com.fendetor.mine.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.fendetor.entity.ColorEnum;
import com.fendetor.http.rsp.PMyInfoCardEntity;
import com.fendetor.http.rsp.PTextCellEntity;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class MineMutalViewHolder extends MineMutualViewHolder {
    @BindView(R.id.mine_mutual_rela)
    RelativeLayout mRelaMain;

    @BindView(R.id.mine_mutual_card_name)
    TextView mTxtName;

    @BindView(R.id.mine_mutual_insurance)
    TextView mTxtInsurance;

    @BindView(R.id.mine_mutual_card_amt)
    TextView mTxtCardAmt;

    @BindView(R.id.mine_mutual_card_bottom_line)
    View mViewLineVer;

    @BindView(R.id.mine_mutual_card_amt_tips)
    TextView mTxtAmtTips;

    @BindView(R.id.mine_mutual_card_bottom_txt)
    TextView mTxtCardBottomTxt;

    @BindView(R.id.mine_mutula_insurance_btn)
    TextView mBtnOk;

    @BindView(R.id.mine_mutual_card_bottom_status)
    TextView mTxtStatus;

    @BindView(R.id.mine_mutial_txt_del)
    TextView mTxtDel;

    private IItemListener mListener;

    private Context mContext;

    private PMyInfoCardEntity entity;

    private final String TAG = this.getClass().getSimpleName();

    public MineMutalViewHolder(Context context, View view) {
        super(view);
        mContext = context;

        ButterKnife.bind(this, view);
    }

    /**
     * The view id decides the number passed with the entity; nothing happens until setInfo has
     * supplied a listener.
     */
    @OnClick({R.id.mine_mutual_rela, R.id.mine_mutula_insurance_btn, R.id.mine_mutial_txt_del})
    public void onItemClick(View view) {
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.mine_mutula_insurance_btn:
                    mListener.onItemClick(entity, 3);
                    break;

                case R.id.mine_mutual_rela:
                    mListener.onItemClick(entity, 2);
                    break;

                case R.id.mine_mutial_txt_del:
                    mListener.onItemClick(entity, 4);
                    break;
            }
        }
    }

    @Override
    public void setInfo(PMyInfoCardEntity pMyInfoCardEntity, int pos, IItemListener listener) {
        // Entity and listener are stored before the fake check so even a placeholder card reports
        // its clicks.
        entity = pMyInfoCardEntity;
        mListener = listener;

        //如果为假模板,直接返回即可
        if (pMyInfoCardEntity.vIsFake == true) {
            return;
        }

        // vColor must be non-null for a real card, since every color below is resolved through it.
        ColorEnum colorEnum = pMyInfoCardEntity.vColor;

        // mutate keeps this background color from spreading to other drawables loaded from the
        // same resource.
        GradientDrawable gradientDrawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.round_corner_shap_white_var).mutate();
        gradientDrawable.setColor(mContext.getResources().getColor(colorEnum.getBgColorId()));
        mRelaMain.setBackgroundDrawable(gradientDrawable);

        PTextCellEntity pTextCellEntity = pMyInfoCardEntity.userName;
        // A null cell skips its view entirely, so that view keeps its earlier text and color.
        if (pTextCellEntity != null) {
            String name = pTextCellEntity.text;
            mTxtName.setText(name);

            int nickTxtColor = mContext.getResources().getColor(colorEnum.getNickColor());
            mTxtName.setTextColor(nickTxtColor);
        }

        pTextCellEntity = pMyInfoCardEntity.title;
        if (pTextCellEntity != null) {
            String title = pTextCellEntity.text;
            mTxtInsurance.setText(title);

            int color = mContext.getResources().getColor(colorEnum.getAmtTipsColor());
            mTxtInsurance.setTextColor(color);

            // Both null and 0 mean no badge; any other value, such as 1 or 2, shows the diamond to
            // the left of the title.
            if (entity.diamondType == null || entity.diamondType == 0) {
                //如果不是钻石会员,不显示标识
                mTxtInsurance.setCompoundDrawables(null, null, null, null);

            } else {
                //如果是钻石会员,显示标识
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.mine_diamond_img);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTxtInsurance.setCompoundDrawables(drawable, null, null, null);
            }
        }

        pTextCellEntity = pMyInfoCardEntity.amountInFen;
        if (pTextCellEntity != null) {
            // The raw text goes through StrUtil.convertYuanByFen before it is shown.
            String fee = StrUtil.convertYuanByFen(pTextCellEntity.text);
            mTxtCardAmt.setText("" + fee);

            int feeTxtColor = mContext.getResources().getColor(colorEnum.getAmtColor());
            mTxtCardAmt.setTextColor(feeTxtColor);
        }

        pTextCellEntity = pMyInfoCardEntity.enjoyDesc;
        if (pTextCellEntity != null) {
            String tips = pTextCellEntity.text;
            mTxtCardBottomTxt.setText(tips);

            // One tip color is shared by the bottom text, the amount tips text and the vertical
            // line, so the three always match.
            int color = mContext.getResources().getColor(colorEnum.getAmtTipsColor());
            mTxtCardBottomTxt.setTextColor(color);
            mTxtAmtTips.setTextColor(color);

            mViewLineVer.setBackgroundColor(color);
        }

        pTextCellEntity = pMyInfoCardEntity.statusDesc;
        if (pTextCellEntity != null) {
            String status = pTextCellEntity.text;
            mTxtStatus.setText(status);

            int statusTxtColor = mContext.getResources().getColor(colorEnum.getDesColor());
            mTxtStatus.setTextColor(statusTxtColor);

            // Checking for null first avoids a NullPointerException when the Boolean is unboxed
            // for the comparison.
            if (entity.hasAlarm != null && entity.hasAlarm == true) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.mine_alarm_img);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                // The dp_4 dimension is read in pixels and truncated to an int to set the gap
                // between the status text and the icon.
                int padding = (int) mContext.getResources().getDimension(com.chad.library.R.dimen.dp_4);
                mTxtStatus.setCompoundDrawablePadding(padding);
                mTxtStatus.setCompoundDrawables(null, null, drawable, null);

            } else {
                // Clearing here matters for a recycled holder whose last card showed the alarm.
                mTxtStatus.setCompoundDrawables(null, null, null, null);
            }
        }


        pTextCellEntity = pMyInfoCardEntity.button;
        if (pTextCellEntity != null) {
            //文字颜色
            int btnTxtColor = mContext.getResources().getColor(colorEnum.getBtnTxtColor());
            String btnStr = pTextCellEntity.text;
            mBtnOk.setText(btnStr);
            mBtnOk.setTextColor(btnTxtColor);


            //按钮背景颜色
            GradientDrawable gradientDrawable2 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.round_corner_shap_white_var).mutate();
            // The button background is a separate mutated copy so the card background set earlier
            // keeps its own color.
            gradientDrawable2.setColor(mContext.getResources().getColor(colorEnum.getBtnColor()));
            mBtnOk.setBackground(gradientDrawable2);
        }

        //显示\隐藏保险卡
        Boolean canClose = pMyInfoCardEntity.canClose;
        // Only an explicit true shows the delete view; null or false hides it with GONE, which
        // also frees its layout space.
        if (canClose != null && canClose == true) {
            //隐藏按钮显示
            mTxtDel.setVisibility(View.VISIBLE);

        } else {
            //隐藏按钮消失
            mTxtDel.setVisibility(View.GONE);
        }
    }
}
