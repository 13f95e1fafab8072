/*
 * Shows order rows and special rows in one RecyclerView, using each DataContext's mType as its
 * view type. Type 0 is an order, 1 the "more" text row, 2 the no-order row, 3 the no-login row and
 * 4 the ad row. The full data lives in mList while rows are drawn from mFakeList. In limited mode
 * mFakeList keeps the first three entries followed by a more row and an ad row, and showMore
 * switches to the full list, adding an ad row if none is present. The static builders produce the
 * lists for the no-order and no-login states.
 */
package com.fendetor.certifi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.certifi.itemview.OrderItemAdItemView;
import com.fendetor.certifi.itemview.OrderItemMoreTxtViewHolder;
import com.fendetor.certifi.itemview.OrderItemNoLoginViewHolder;
import com.fendetor.certifi.itemview.OrderItemNoOrderViewHolder;
import com.fendetor.certifi.itemview.OrderItemViewHolder;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final String TAG = getClass().getSimpleName();
    private Activity mContext;
    private List<OrderListActivity.DataContext> mList;
    /**
     * The list actually displayed; getItemCount, getItemViewType and binding all read this, not
     * mList.
     */
    private List<OrderListActivity.DataContext> mFakeList;
    private IItemListener mListener;

    public OrderListAdapter(Activity context, List<OrderListActivity.DataContext> list,
                            boolean limited) {
        this.mContext = context;
        this.mList = list;
        // When not limited, both fields point to the same list and no more or ad row is added.
        if (limited) {
            mFakeList = handleList(this.mList);
        } else {
            mFakeList = this.mList;
        }
    }

    /**
     * With more than three entries, a new list is returned. For example, five orders become [o0,
     * o1, o2, more, ad], so five rows are shown and the last two orders are hidden.
     */
    private List<OrderListActivity.DataContext> handleList(List<OrderListActivity.DataContext> list) {
        List<OrderListActivity.DataContext> temp = new ArrayList<>();
        if (list != null && list.size() > 3) {
            for (int i = 0; i < 3; i++) {
                temp.add(list.get(i));
            }
            OrderListActivity.DataContext moreentity = new OrderListActivity.DataContext();
            moreentity.mType = 1;
            temp.add(moreentity);
            OrderListActivity.DataContext ad = new OrderListActivity.DataContext();
            ad.mType = 4;
            temp.add(ad);
        } else {
            // With three or fewer entries, no more row is added; the ad row is appended to the
            // caller's own list, and that same object is returned.
            OrderListActivity.DataContext ad = new OrderListActivity.DataContext();
            ad.mType = 4;
            list.add(ad);// 不够三个保定
            temp = list;
        }
        return temp;
    }

    public void showMore() {
        mFakeList = mList;
        // Guards against a second ad row. In the short-list case, handleList has already put one
        // into mList; in the long-list case, mList still has none.
        if (!isContainAd(mFakeList)) {
            OrderListActivity.DataContext ad = new OrderListActivity.DataContext();
            ad.mType = 4;
            // mFakeList is mList here, so the ad row is added to the full list itself.
            mFakeList.add(ad);
        }
        notifyDataSetChanged();
    }

    /**
     * Null entries are skipped, and a null or empty list counts as having no ad.
     */
    private boolean isContainAd(List<OrderListActivity.DataContext> orderList) {
        if (orderList != null && orderList.size() > 0) {
            for (OrderListActivity.DataContext dataContext : orderList) {
                if (dataContext == null) {
                    continue;
                }
                if (dataContext.mType == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setList(List<OrderListActivity.DataContext> list) {
        this.mList = list;
        // Truncation is applied here whatever limited flag was given to the constructor.
        mFakeList = handleList(mList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        BaseViewHolder viewHolder = null;
        // Each branch matches one mType value reported by getItemViewType.
        if (i == 0) {
            View view = inflater.inflate(R.layout.order_itemview_layout, viewGroup, false);
            viewHolder = new OrderItemViewHolder(view, mContext);
        } else if (i == 1) {
            View view = inflater.inflate(R.layout.order_itemview_txtmore_layout, viewGroup, false);
            viewHolder = new OrderItemMoreTxtViewHolder(view, mContext);
        } else if (i == 2) {
            View view = inflater.inflate(R.layout.order_itemview_noorder_layout, viewGroup, false);
            viewHolder = new OrderItemNoOrderViewHolder(view, mContext);
        } else if (i == 3) {
            View view = inflater.inflate(R.layout.order_itemview_nologin_layout, viewGroup, false);
            viewHolder = new OrderItemNoLoginViewHolder(view, mContext);
        } else if (i == 4) {
            View view = inflater.inflate(R.layout.order_itemview_ad_layout, viewGroup, false);
            viewHolder = new OrderItemAdItemView(view, mContext);
        }

        return viewHolder;
    }

    /**
     * Yields [no-order row, ad row] for showing an empty order state.
     */
    public static final List<OrderListActivity.DataContext> buildNoOrderList() {
        List<OrderListActivity.DataContext> temp = new ArrayList<>();
        OrderListActivity.DataContext entity = new OrderListActivity.DataContext();
        entity.mType = 2;
        temp.add(entity);
        entity = new OrderListActivity.DataContext();
        entity.mType = 4;
        temp.add(entity);
        return temp;
    }

    /**
     * Yields [no-login row, ad row] for showing a logged-out state.
     */
    public static final List<OrderListActivity.DataContext> buildNoLoginList() {
        List<OrderListActivity.DataContext> temp = new ArrayList<>();
        OrderListActivity.DataContext entity = new OrderListActivity.DataContext();
        entity.mType = 3;
        temp.add(entity);
        entity = new OrderListActivity.DataContext();
        entity.mType = 4;
        temp.add(entity);
        return temp;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        OrderListActivity.DataContext entity = getItemByPos(i);
        if (entity != null) {
            // The holder's class, chosen by view type in onCreateViewHolder, decides which setter
            // receives the entity and listener.
            if (viewHolder instanceof OrderItemViewHolder) {
                ((OrderItemViewHolder) viewHolder).setInfo(entity, mListener);
            } else if (viewHolder instanceof OrderItemMoreTxtViewHolder) {
                ((OrderItemMoreTxtViewHolder) viewHolder).setListener(entity, mListener);
            } else if (viewHolder instanceof OrderItemNoOrderViewHolder) {
                ((OrderItemNoOrderViewHolder) viewHolder).setListener(entity, mListener);
            } else if (viewHolder instanceof OrderItemNoLoginViewHolder) {
                ((OrderItemNoLoginViewHolder) viewHolder).setInfo(entity, mListener);
            } else if (viewHolder instanceof OrderItemAdItemView) {
                ((OrderItemAdItemView) viewHolder).setInfo(entity, mListener);
            }
        }

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Lets the ad holder release its content when the row scrolls off and is reused.
        if (holder instanceof OrderItemAdItemView) {
            ((OrderItemAdItemView) holder).recyle();
        }
    }

    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    private OrderListActivity.DataContext getItemByPos(int position) {
        if (mFakeList != null && position < mFakeList.size()) {
            return mFakeList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (mFakeList != null) {
            return mFakeList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing entity falls back to type 0, the order layout.
        OrderListActivity.DataContext entity = getItemByPos(position);
        if (entity != null) {
            return entity.mType;
        }
        return 0;
    }
}
