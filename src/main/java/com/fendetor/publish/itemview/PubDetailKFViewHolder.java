/*
 * Holder for a single button row. Its ButterKnife-bound click goes to the listener from
 * setListener as onItemClick(null, -1), and no entity data is passed.
 */
package com.fendetor.publish.itemview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.rock.R;

public class PubDetailKFViewHolder extends BaseViewHolder {
    private Context mContext;
    private IItemListener mListener;

    public PubDetailKFViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rela_kf_btn)
    public void onItemClick(View view) {
        // Clicks are ignored before setListener is called or while the listener is null.
        if (mListener != null) {
            mListener.onItemClick(null,-1);
        }
    }



    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }


}
