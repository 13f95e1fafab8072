/*
 * A row with one button that reports taps with SRC_BTN_NOORDER (200) and the DataContext given to
 * setListener; before setListener is called, taps are ignored.
 */
package com.fendetor.certifi.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.rock.R;

public class OrderItemNoOrderViewHolder extends BaseViewHolder implements View.OnClickListener {

    @BindView(R.id.txt_btn)
    TextView mTxtBtn ;

    private Context mContext ;
    private IItemListener mListener ;
    private OrderListActivity.DataContext mEntity ;

    public OrderItemNoOrderViewHolder(View view, Context context) {
        super(view);
        mContext = context ;
        ButterKnife.bind(this,view);
        mTxtBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both a listener and a matching view are required; mTxtBtn is the only view this holder
        // registers itself on.
        if(mListener != null && view == mTxtBtn)
            mListener.onItemClick(mEntity,OrderItemViewHolder.SRC_BTN_NOORDER);
    }

    /**
     * Replaces both the listener and the DataContext on each bind, so a recycled row reports its
     * current item.
     */
    public void setListener(OrderListActivity.DataContext context,IItemListener listener){
        mEntity = context ;
        mListener = listener ;
    }

}
