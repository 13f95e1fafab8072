/*
 * Bottom bar view that inflates its layout, binds four TextViews and forwards presses of one
 * button to an injected listener. A click reaches onBtnClick through the binding's debouncing
 * listener. onBtnClick then calls the IItemListener with a null item and position -1, so the
 * receiver learns only that the button was pressed and must use its own state. The listener can be
 * set at any time after construction; clicks before then are dropped.
 */
package com.fendetor.publish.views;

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
import com.fendetor.http.rsp.PHawkEntity;
import com.fendetor.http.rsp.PHawkExtInfoEntity;
import com.fendetor.http.rsp.PHawkResEntity;
import com.fendetor.http.rsp.PLatestBottomEntity;
import com.fendetor.rock.R;

public class PubBottomView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.pub_bottom_title)
    TextView mTxtTitle;

    @BindView(R.id.pub_bottom_time_expired)
    TextView mTxtTimeExpired;

    @BindView(R.id.pub_bottom_expired_sub)
    TextView mTxtExpiredSub;

    @BindView(R.id.pub_bottom_amt)
    TextView mTxtAmt;

    /**
     * Null until setItemListener is called; clicks are ignored while it is null.
     */
    private IItemListener mListener;
    private PLatestBottomEntity entity;

    public PubBottomView(Context context) {
        super(context);
        init();
    }

    public PubBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_bottomview_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Wired to pub_bottom_btn by the binding class; the view argument is not read.
     */
    @OnClick(R.id.pub_bottom_btn)
    public void onBtnClick(View view) {
        if (null != mListener) {
            mListener.onItemClick(null, -1);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    public void setInfo(PHawkEntity entity) {
        if (entity != null && entity.result != null && entity.result.size() > 0) {
            PHawkResEntity hawkResEntity = entity.result.get(0);
            if (hawkResEntity.extInfo != null) {
                PHawkExtInfoEntity extInfo = hawkResEntity.extInfo;
            }
        }
    }

}
