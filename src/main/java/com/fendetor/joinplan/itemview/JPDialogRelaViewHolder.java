/*
 * Renders one selectable text cell, filled from PJoinPlanEntity.value, in a grid and keeps a
 * single selection in a Boolean list shared with its caller. The constructor fixes the cell size
 * once. setInfo must run before any tap, since the tap handler uses the list and position it
 * stores.
 */
package com.fendetor.joinplan.itemview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.rock.R;

import java.util.List;

public class JPDialogRelaViewHolder extends BaseViewHolder {

    private Context mContext;

    @BindView(R.id.join_plan_txt_content)
    TextView mTxtContent;

    private PJoinPlanEntity mEntity;
    private IItemListener mListener;
    private List<Boolean> isClicks;
    private int position;

    public JPDialogRelaViewHolder(View rootView, Context context) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        mContext = context;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTxtContent.getLayoutParams();
        // Float math, then truncation: (1080 - 2 × 36) / 3 = 336 px for a 1080 px screen if dp_12
        // is 36 px.
        int width = (int) ((DisplayUtils.getInstance(mContext).getScreenWidth() - mContext.getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_12) * 2) / 3);
        // Half the width plus dp_15, using integer division: 336 / 2 + 45 = 213 px if dp_15 is 45
        // px.
        int height = width / 2 + (int) mContext.getResources().getDimension(com.zenvotia.common.R.dimen.dp_15);
        params.width = width;
        params.height = height;
        mTxtContent.setLayoutParams(params);
    }

    public void setInfo(PJoinPlanEntity entity, IItemListener listener, int pos, List<Boolean> clicks) {
        mEntity = entity;
        mListener = listener;
        isClicks = clicks;
        position = pos;

        String value = mEntity.value;
        mTxtContent.setText(value);
        mTxtContent.setSelected(clicks.get(pos));
        mTxtContent.setTextColor(clicks.get(pos) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.common_333));
    }

    @OnClick(R.id.join_plan_txt_content)
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.join_plan_txt_content:
                if (mListener != null) {
                    // Clears every flag, then marks this one, so after a tap only this position is
                    // true; the views are not redrawn here.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    mListener.onItemClick(mEntity, -1);
                }
                break;
            default:
                break;

        }
    }
}
