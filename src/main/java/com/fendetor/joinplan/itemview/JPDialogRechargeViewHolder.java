/*
 * Renders one recharge amount cell in a grid and records a single selection. setInfo sizes the
 * cell to a third of the padded screen width, shows the money text, and colours it from a Boolean
 * flag list shared with its caller. A tap clears every flag, marks this position, and passes the
 * entity to the listener with -1. The holder does not redraw itself after a tap, so new colours
 * appear only when setInfo runs again.
 */
package com.fendetor.joinplan.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.joinplan.entity.BReChargeEntity;
import com.fendetor.rock.R;

import java.util.List;

public class JPDialogRechargeViewHolder extends BaseViewHolder {

    private Context mContext;

    @BindView(R.id.jp_recharge_rela_main)
    RelativeLayout mRela;
    @BindView(R.id.joinplan_txt_content)
    public TextView mTxtContent;
    @BindView(R.id.join_plan_txt_unit)
    TextView tvJoinPlanTxtUnit;
    @BindView(R.id.joinplan_tips)
    TextView mTxtBottomTips;

    @BindView(R.id.jp_recharge_rela)
    RelativeLayout rlRechargeItem;
    @BindView(R.id.tv_recharge_label)
    TextView tvRechargeLabel;

    private BReChargeEntity mEntity;
    private IItemListener mListener;
    /**
     * Selection flags indexed by position; the tap handler writes to this same list, so at most
     * one entry is true after a tap.
     */
    private List<Boolean> isClicks;
    private int position;

    public JPDialogRechargeViewHolder(Context context, View rootView) {
        super(rootView);
        mContext = context;
        ButterKnife.bind(this, rootView);
    }

    public void setInfo(BReChargeEntity entity, IItemListener listener, int pos, List<Boolean> clicks) {
        mListener = listener;
        isClicks = clicks;
        position = pos;

        ViewGroup.LayoutParams params = mRela.getLayoutParams();
        // Screen width minus twice dp_12, then split in three: with a 1080 px screen and dp_12 at
        // 36 px, 1080 - 72 = 1008, and 1008 / 3 = 336 px.
        int width = (int) (DisplayUtils.getInstance(mContext).getScreenWidth() - mContext.getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_12) * 2);
        width = width / 3;
        // Two thirds of the width plus dp_15: with width 336 and dp_15 at 45 px, 224 + 45 = 269 px
        // after truncation.
        int height = (int) (width / 1.5 + (int) mContext.getResources().getDimension(com.zenvotia.common.R.dimen.dp_15));
        params.width = width;
        params.height = height;

        mEntity = entity;

        String value = mEntity.money;
        mTxtContent.setText(value);

        String yuan = mEntity.desc;
        // The selected state drives the cell background; pos must be a valid index into clicks or
        // get throws.
        rlRechargeItem.setSelected(clicks.get(pos));

        tvJoinPlanTxtUnit.setTextColor(clicks.get(pos) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.common_333));
        mTxtBottomTips.setTextColor(clicks.get(pos) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.common_333));
        mTxtContent.setTextColor(clicks.get(pos) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.common_333));


        tvRechargeLabel.setVisibility(mEntity.recommend ? View.VISIBLE : View.GONE);

    }

    @OnClick(R.id.jp_recharge_rela)
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.jp_recharge_rela:
                if(mListener != null) {

                    // Null or empty flags skip the selection update but still notify the listener.
                    if(isClicks != null && isClicks.size() > 0) {
                        for (int i = 0; i < isClicks.size(); i++) {
                            isClicks.set(i, false);
                        }
                        isClicks.set(position, true);
                    }

                    // -1 marks an item tap, unlike the SRC_CANCLE code the dialog's cancel button
                    // sends.
                    mListener.onItemClick(mEntity, -1);

                }
                break;
            default:
                break;

        }
    }
}
