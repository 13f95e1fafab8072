/*
 * A clickable row that reports taps on its main layout to an IItemListener. It passes code 100,
 * the value OrderItemViewHolder names SRC_ITEM_MORE, together with the DataContext given to
 * setListener.
 */
package com.fendetor.certifi.itemview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.rock.R;

public class OrderItemMoreTxtViewHolder extends BaseViewHolder implements View.OnClickListener {

    @BindView(R.id.rela_main)
    RelativeLayout mRelaMain ;

    private Context mContext ;
    private IItemListener mListener ;
    private OrderListActivity.DataContext mDataContext ;

    public OrderItemMoreTxtViewHolder(View view, Context context) {
        super(view);
        mContext = context ;
        ButterKnife.bind(this,view);
        mRelaMain.setOnClickListener(this);
    }

    /**
     * Until this is called the listener is null and clicks are ignored; it also sets the
     * DataContext that a click reports.
     */
    public void setListener(OrderListActivity.DataContext context,IItemListener listener){
        mListener = listener ;
        mDataContext = context ;
    }

    @Override
    public void onClick(View view) {
        if(mListener != null && view == mRelaMain)
            mListener.onItemClick(mDataContext,100);
    }

}
