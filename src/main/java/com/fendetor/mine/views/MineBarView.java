/*
 * Custom RelativeLayout that shows a PMineBarEntity as one line of text and a button, and reports
 * button taps to an IItemListener together with that entity. Each constructor inflates the bar
 * layout into this view and binds both TextViews with ButterKnife before setInfo fills them.
 */
package com.fendetor.mine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PMineBarEntity;
import com.fendetor.rock.R;

public class MineBarView extends RelativeLayout implements NoConfusion{

    private IItemListener mListener;

    private PMineBarEntity mEntity;
    @BindView(R.id.mine_bar_content)
    TextView mTxtContent;
    @BindView(R.id.mine_bar_btn)
    TextView mTxtBtn;

    public MineBarView(Context context) {
        super(context);
        init();
    }

    public MineBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_barview_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * entity must be non-null. Its title fills the content text and its buttonText fills the
     * button, and it is kept for the click callback.
     */
    public void setInfo(PMineBarEntity entity) {
        mEntity = entity;
        String title = mEntity.title;
        mTxtContent.setText(title);
        String btn = mEntity.buttonText;
        mTxtBtn.setText(btn);
    }

    public void setIItemListener(IItemListener listener) {
        mListener = listener;
    }

    /**
     * Passes the last entity given to setInfo (null if none) with position -1. Nothing happens
     * until setIItemListener has supplied a listener.
     */
    @OnClick({R.id.mine_bar_btn})
    public void onItemClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(mEntity, -1);
        }
    }
}
