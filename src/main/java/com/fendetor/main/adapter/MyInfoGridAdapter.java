/*
 * Grid adapter for the profile page entries. buildList produces three fixed entries (orders,
 * questions, customer service), each with an icon, type, optional URL, login flag and src code.
 * getView inflates or reuses a cell, shows the icon and name, and passes the tapped item and its
 * position to the IItemListener. The adapter only displays entries; acting on type, targetUrl,
 * isLogin and src is left to the listener.
 */
package com.fendetor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.IItemListener;
import com.common.MConfiger;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的"页面的宫格入口：订单、常见问题、客服
 */
public class MyInfoGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<BMyInfoGridItemEntity> mList;
    private IItemListener mListener;

    /**
     * The list may be null, in which case getCount reports 0.
     */
    public MyInfoGridAdapter(Context context, List<BMyInfoGridItemEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to it show on the
     * next refresh.
     */
    public void setList(List<BMyInfoGridItemEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    /**
     * src 1 到 3 对应点击上报，type 1 打开 targetUrl，其他 type 显示客服
     */
    public static List<BMyInfoGridItemEntity> buildList() {
        List<BMyInfoGridItemEntity> list = new ArrayList<>();
        list.add(buildOrderEntity());

        BMyInfoGridItemEntity question = new BMyInfoGridItemEntity();
        question.name = "常见问题";
        question.iconRes = R.drawable.myinfo_grid_question;
        question.type = 1;
        question.targetUrl = MConfiger.URL_QUESTION;
        question.src = 2;
        list.add(question);

        BMyInfoGridItemEntity kf = new BMyInfoGridItemEntity();
        kf.name = "联系客服";
        kf.iconRes = R.drawable.myinfo_grid_kf;
        kf.type = 2;
        kf.src = 3;
        list.add(kf);
        return list;
    }

    /**
     * 我的订单，需要登录
     */
    public static BMyInfoGridItemEntity buildOrderEntity() {
        BMyInfoGridItemEntity order = new BMyInfoGridItemEntity();
        order.name = "我的订单";
        order.iconRes = R.drawable.myinfo_grid_order;
        order.type = 1;
        order.targetUrl = MConfiger.URL_MINE_ORDER;
        order.isLogin = true;
        order.src = 1;
        return order;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions at or past the end instead of throwing.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no cell is recycled. The click listener is reset on every bind,
            // so a recycled cell reports its current item.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.myinfo_grid_item_layout, parent, false);
        }
        BMyInfoGridItemEntity item = (BMyInfoGridItemEntity) getItem(position);
        ImageView imgIcon = convertView.findViewById(R.id.myinfo_grid_icon);
        TextView txtName = convertView.findViewById(R.id.myinfo_grid_name);
        imgIcon.setImageResource(item.iconRes);
        txtName.setText(item.name);
        // The position is captured at bind time and passed with the item.
        convertView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(item, position);
            }
        });
        return convertView;
    }

    /**
     * Plain mutable holder filled by buildList and buildOrderEntity; iconRes is a drawable
     * resource id.
     */
    public static class BMyInfoGridItemEntity {
        public String name;
        public int iconRes;
        // 1: 打开网页，其他: 客服
        public int type;
        public String targetUrl;
        // 打开前需要登录
        public boolean isLogin;
        // 点击上报来源
        public int src;
    }
}
