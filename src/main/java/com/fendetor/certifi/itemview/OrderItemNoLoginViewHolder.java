/*
 * A row with one button that, once setInfo has supplied a DataContext and listener, reports button
 * taps with SRC_BTN_NOLOGIN (300).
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

public class OrderItemNoLoginViewHolder extends BaseViewHolder implements View.OnClickListener{

    @BindView(R.id.txt_btn)
    TextView mTxtBtn ;

    private Context mContext ;
    private IItemListener mListener ;
    private OrderListActivity.DataContext mEntity ;

    public OrderItemNoLoginViewHolder(View view, Context context) {
        super(view);
        mContext = context ;
        ButterKnife.bind(this,view);
        mTxtBtn.setOnClickListener(this);
    }

    public void setInfo(OrderListActivity.DataContext dataContext, IItemListener listener){
        mEntity = dataContext ;
        mListener = listener ;
    }


    @Override
    public void onClick(View view) {
        // The view is not checked: this holder registers itself only on mTxtBtn, so every click
        // here comes from that button. With no listener set, the tap is ignored.
        if(mListener != null)
            mListener.onItemClick(mEntity,OrderItemViewHolder.SRC_BTN_NOLOGIN);
    }
}
