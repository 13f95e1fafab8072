/*
 * Holds a plain message row with no bound fields and no click handling; MsgAdapter creates it for
 * view type 1 and binds no data to it.
 */
package com.fendetor.message.itemview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class MsgItemNoMoreViewHolder extends BaseViewHolder {
    private Context mContext;

    public MsgItemNoMoreViewHolder(View view, Context context) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
