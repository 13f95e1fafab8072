/*
 * Shows one message card: title, content, formatted creation time, an optional detail label, and
 * an optional nested key/value list driven by vExtEntity.messagePattern. setInfo runs on each
 * bind. It reuses one MsgItemAdapter per holder for the nested list and moves the bottom divider
 * up when that list is shown. Taps on the card and on any nested row both reach the listener from
 * MsgAdapter as the bound message with type -1.
 */
package com.fendetor.message.itemview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.message.adapter.MsgItemAdapter;
import com.fendetor.rock.R;
import com.util.StrUtil;

import java.util.List;

public class MsgItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    private Context mContext;

    @BindView(R.id.msg_item_rela_card)
    RelativeLayout mRelaMain;
    @BindView(R.id.msg_title_time)
    TextView mTxtTime;
    @BindView(R.id.msg_item_card_title)
    TextView mTxtCardTitle;
    @BindView(R.id.home_item_content)
    TextView mTxtContent;
    @BindView(R.id.home_sysmsg_recyleview)
    RecyclerView mRecyleView;
    @BindView(R.id.txt_detail)
    TextView mTxtDetail;
    @BindView(R.id.view_line_bottom)
    View mViewLineBottom;

    private MsgItemAdapter mAdapter;
    private PMsgItemEntity entity;
    private IItemListener mListener;

    /**
     * Sets a vertical layout manager on the nested list once, since it survives rebinding, and
     * registers this holder as the card root's click handler.
     */
    @SuppressLint("WrongConstant")
    public MsgItemViewHolder(View view, Activity activity) {
        super(view);

        this.mContext = activity;

        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyleView.setLayoutManager(manager);
        mRelaMain.setOnClickListener(this);
    }

    /**
     * Requires a non-null entity; MsgAdapter only calls this when the entity is present.
     */
    public void setInfo(PMsgItemEntity entity) {
        this.entity = entity;

        boolean isFirst = this.entity.vIsFirst;
        String title = this.entity.title;
        mTxtCardTitle.setText(title);
        String summary = entity.content;
        mTxtContent.setText(summary);
        String cardImageUrl = this.entity.url;
        String time = StrUtil.formateMsgTime(this.entity.createTime);
        mTxtTime.setText(time);
        PMsgItemEntity.MsgExt ext = this.entity.vExtEntity;

        // Without ext or messagePattern, mTxtDetail is cleared, so a recycled holder shows no
        // detail text.
        if ( ext != null && ext.messagePattern != null) {
            String jumpTxt = ext.messagePattern.jumpText;
            if (!TextUtils.isEmpty(jumpTxt)) {
                mTxtDetail.setText(jumpTxt);
            }else {
                mTxtDetail.setText("");
            }
        } else {
            mTxtDetail.setText("");
        }
        // The divider's top margin defaults to dp_16 and drops to dp_4 below only when the nested
        // list shows, e.g. a card with two pattern items gets the 4dp gap and a card without items
        // keeps 16dp.
        int margin = (int)mContext.getResources().getDimension(com.zenvotia.common.R.dimen.dp_16);

        // 赋值列表
        if (ext != null && ext.messagePattern != null) {
            PMsgItemEntity.MsgPattern msgPattern = ext.messagePattern;
            List<PMsgItemEntity.MsgPatternItem> items = msgPattern.list;

            if (items != null && items.size() > 0) {
                mRecyleView.setVisibility(View.VISIBLE); // 显示列表

                // One adapter per holder: it is created on the first bind that has items, then fed
                // new items through setList, so a recycled holder does not attach a fresh adapter
                // each time.
                if (mAdapter == null) {
                    mAdapter = new MsgItemAdapter(mContext, items);
                    // The wrapper listener is passed instead of mListener, so a nested-row tap
                    // reports this card's entity rather than the null the row sends.
                    mAdapter.setItemListener(mItemListener);
                    mRecyleView.setAdapter(mAdapter);
                } else {
                    mAdapter.setList(items);
                }

                margin = (int)mContext.getResources().getDimension(com.chad.library.R.dimen.dp_4);
            } else {
                // GONE makes the collapsed list take no space; the divider then keeps the dp_16
                // margin.
                mRecyleView.setVisibility(View.GONE); // 不显示列表
            }
        } else {
            mRecyleView.setVisibility(View.GONE); // 不显示列表
        }

        // Assumes the divider sits in a RelativeLayout; any other parent's layout params fail this
        // cast with ClassCastException.
        RelativeLayout.LayoutParams margin_params = (RelativeLayout.LayoutParams) mViewLineBottom.getLayoutParams();
        margin_params.topMargin = margin;
        mViewLineBottom.setLayoutParams(margin_params);
    }

    /**
     * Read at click time, so a later call takes effect at once for this holder.
     */
    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Ignores the nested row's arguments and forwards the card's current entity, so a nested tap
     * acts like a card tap.
     */
    private IItemListener mItemListener = new IItemListener() {
        @Override
        public void onItemClick(Object o, int type) {
            if (mListener != null) {
                mListener.onItemClick(entity, -1);
            }
        }
    };

    /**
     * Only taps on the card root are reported; with no listener set, taps do nothing.
     */
    @Override
    public void onClick(View view) {
        if (mListener != null) {
            if (mRelaMain == view) {
                mListener.onItemClick(entity,-1);
            }
        }
    }
}
