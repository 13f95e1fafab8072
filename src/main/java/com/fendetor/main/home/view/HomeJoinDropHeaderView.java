/*
 * Shows the header text for the join section: it inflates its layout, binds two text views, and
 * lets the caller set today's join count and the lowest monthly price per person. Both setters
 * show "--" in their sentence when given null or an empty string; an empty count, for example,
 * gives "--人的选择".
 */
package com.fendetor.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.rock.R;

public class HomeJoinDropHeaderView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.tv_member_choose_desc)
    TextView tvMemberChooseNumDesc;
    @BindView(R.id.tv_today_join_num)
    TextView tvMemberChooseNum;



    public HomeJoinDropHeaderView(Context context) {
        super(context);
        init();
    }

    public HomeJoinDropHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeJoinDropHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_join_home_mutual_header_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setTodayJoinNum(String numStr) {
        // The null check skips the update once the field has been cleared, as unbind does, and
        // leaves the text unchanged.
        if (tvMemberChooseNum != null) {
            tvMemberChooseNum.setText(TextUtils.isEmpty(numStr) ? "--人的选择" : numStr + "人的选择");
        }
    }

    public void setAmount(String amountStr) {
        if (tvMemberChooseNumDesc != null) {
            tvMemberChooseNumDesc.setText(TextUtils.isEmpty(amountStr) ? "每月低至约--元/人，超出性价比"
                    : "每月低至约" + amountStr + "元/人，超高性价比");
        }
    }

}
