/*
 * A two-entry row whose reward and invitation entries each report a click to one IItemListener,
 * told apart by the int argument. Construction inflates myinfo_linearview_layout into the view,
 * binds both entries and makes this view their click handler. setItemListener can be called at any
 * time, and clicks that arrive while no listener is set are ignored. No entity is passed with
 * either click, only null and the code.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class MyInfoLinearView extends RelativeLayout
        implements View.OnClickListener, NoConfusion {
    /**
     * Codes sent as the second argument of onItemClick: SRC_REWARD for the reward entry and
     * SRC_INVATATION for the invitation entry.
     */
    public static final int SRC_REWARD = 1;
    public static final int SRC_INVATATION = 2;

    public MyInfoLinearView(Context context) {
        super(context);
        init();
    }

    public MyInfoLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyInfoLinearView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.rela_reward)
    RelativeLayout mRelaReward;
    @BindView(R.id.rela_invitation)
    RelativeLayout mRelaInvitation;

    private IItemListener mListener;

    private void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.myinfo_linearview_layout, MyInfoLinearView.this, true);
        ButterKnife.bind(this);

        mRelaReward.setOnClickListener(this);
        mRelaInvitation.setOnClickListener(this);
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A click on any other view sends nothing.
        if (mListener != null) {
            if (v == mRelaInvitation) {
                mListener.onItemClick(null, SRC_INVATATION);
            } else if (v == mRelaReward) {
                mListener.onItemClick(null, SRC_REWARD);
            }
        }
    }
}
