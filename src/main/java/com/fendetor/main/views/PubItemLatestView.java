/*
 * Shows the latest period: title, subtitle, member count, help money, share count, one row per
 * helped user, and an optional "my help" line. setInfo stores the entity and rebuilds everything.
 * refreshLoginStatus updates only the my-help line and can be called alone when login state
 * changes, reusing the stored entity. A header tap sends the stored entity with source 2.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PLatestUserEntity;
import com.fendetor.http.rsp.PPublishInfoV2Entity;
import com.fendetor.main.itemview.PubLatestViewHolder;
import com.fendetor.rock.R;
import com.util.StrUtil;

/**
 * 最新一期公示：标题、汇总数字、受助会员列表和我的助力。
 * 点击会员以 source 1 回调（PubLatestViewHolder），点击头部以 source 2 回调。
 */
public class PubItemLatestView extends RelativeLayout implements NoConfusion {

    private TextView mTxtTitle;
    private TextView mTxtSubTitle;
    private TextView mTxtMember;
    private TextView mTxtMoney;
    private TextView mTxtShare;
    private LinearLayout mLinearUsers;
    private TextView mTxtHelpMe;

    private IItemListener mListener;
    private PPublishInfoV2Entity mEntity;
    /**
     * Last value passed to refreshLoginStatus; false until it is first called.
     */
    private boolean isLogin;

    public PubItemLatestView(Context context) {
        super(context);
        init();
    }

    public PubItemLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubItemLatestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pubv2_item_latest_layout, this, true);
        mTxtTitle = findViewById(R.id.pub_latest_title);
        mTxtSubTitle = findViewById(R.id.pub_latest_subtitle);
        mTxtMember = findViewById(R.id.pub_latest_member);
        mTxtMoney = findViewById(R.id.pub_latest_money);
        mTxtShare = findViewById(R.id.pub_latest_share);
        mLinearUsers = findViewById(R.id.pub_latest_users);
        mTxtHelpMe = findViewById(R.id.pub_latest_helpme);
        findViewById(R.id.pub_latest_header).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(mEntity, 2);
            }
        });
    }

    /**
     * Call this before setInfo: each user-row holder receives mListener when it is created. The
     * header handler reads mListener at tap time, so it sees later changes.
     */
    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    public void setInfo(PPublishInfoV2Entity entity) {
        mEntity = entity;
        mTxtTitle.setText(entity.title);
        mTxtSubTitle.setText(entity.subTitle);
        // The count is shown as-is with 人 appended. Money and share counts go through
        // StrUtil.formateWanStr, and when one is null its view's existing text is left untouched.
        mTxtMember.setText(entity.totalHelpMember + "人");
        if (entity.totalHelpMoney != null) {
            mTxtMoney.setText(StrUtil.formateWanStr(entity.totalHelpMoney) + "万元");
        }
        if (entity.totalShareMember != null) {
            mTxtShare.setText(StrUtil.formateWanStr(entity.totalShareMember) + "万人");
        }

        // 会员列表每次重建
        mLinearUsers.removeAllViews();
        if (entity.eventUserInfoList != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (PLatestUserEntity user : entity.eventUserInfoList) {
                View view = inflater.inflate(R.layout.pubv2_latest_user_layout, mLinearUsers, false);
                PubLatestViewHolder holder = new PubLatestViewHolder(getContext(), view);
                holder.setInfo(user);
                holder.setListener(mListener);
                mLinearUsers.addView(view);
            }
        }
        // Reapplies the last known login state to the new entity, so the caller need not repeat
        // refreshLoginStatus.
        refreshLoginStatus(isLogin);
    }

    /**
     * 我的助力只在登录且可助力时显示
     */
    public void refreshLoginStatus(boolean isLogin) {
        this.isLogin = isLogin;
        // Boolean.TRUE.equals treats a null helpMe as false, hiding the line.
        if (isLogin && mEntity != null && Boolean.TRUE.equals(mEntity.helpMe)) {
            // Fills the pub_latest_helpme format string with the helper's name and the money
            // formatted by StrUtil.formateStr.
            mTxtHelpMe.setText(getResources().getString(R.string.pub_latest_helpme,
                    mEntity.helpMeUserName, StrUtil.formateStr(mEntity.helpMeMoney)));
            mTxtHelpMe.setVisibility(View.VISIBLE);
        } else {
            mTxtHelpMe.setVisibility(View.GONE);
        }
    }
}
