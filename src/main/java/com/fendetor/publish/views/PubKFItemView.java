/*
 * Single-button view that inflates home_kf_layout and forwards each press of rela_kf_btn to an
 * injected IItemListener, with a null item and position -1. The class has no bound fields, so
 * ButterKnife.bind here only wires the click. Clicks before setIItemListener are dropped.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class PubKFItemView extends RelativeLayout implements NoConfusion {

    /**
     * Null until setIItemListener is called; onKFClick checks it, so an unset listener just drops
     * the click.
     */
    private IItemListener mListener;

    public PubKFItemView(Context context) {
        super(context);
        init();
    }

    public PubKFItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubKFItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_kf_layout, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rela_kf_btn)
    public void onKFClick(View view) {
        if (mListener != null) {
            mListener.onItemClick(null, -1);
        }
    }

    public void setIItemListener(IItemListener listener) {
        mListener = listener;
    }

}
