/*
 * Shows one key/value row of a message card's nested list and forwards taps on the row.
 * MsgItemAdapter calls setInfo on every bind with the item and the current listener, and onClick
 * then uses the listener stored by the latest bind.
 */
package com.fendetor.message.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.rock.R;

public class MsgListItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    @BindView(R.id.txtview_key)
    TextView mTxtKey;
    @BindView(R.id.txtview_val)
    TextView mTxtVal;
    @BindView(R.id.rela_item)
    RelativeLayout mRelaItem;

    private Context mContext;
    private PMsgItemEntity.MsgPatternItem mItemEntity;
    private IItemListener mListener;

    public MsgListItemViewHolder(View view, Context context) {
        super(view);

        this.mContext = context;

        ButterKnife.bind(this, view);

        mRelaItem.setOnClickListener(this);
    }

    /**
     * Needs a non-null item, which MsgItemAdapter ensures. An empty or null key or value is
     * written as empty text, so a recycled row never keeps text from a previous item.
     */
    public void setInfo(PMsgItemEntity.MsgPatternItem itemEntity, IItemListener listener) {
        this.mItemEntity = itemEntity;
        this.mListener = listener;
        String key = mItemEntity.key;
        String val = mItemEntity.value;

        if (!TextUtils.isEmpty(key)) {
            mTxtKey.setText(key);
        }else {
            mTxtKey.setText("");
        }

        if (!TextUtils.isEmpty(val)) {
            mTxtVal.setText(val);
        } else {
            mTxtVal.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        // Sends null with type -1, since MsgItemViewHolder's wrapper ignores both and reports the
        // card's message instead.
        if (mListener != null && view == mRelaItem) {
            mListener.onItemClick(null, -1);
        }
    }
}
