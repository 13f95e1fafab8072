/*
 * Shows a list of member items in a grid using the widget BaseAdapter. getView reuses a recycled
 * row when one is offered and keeps its ViewHolder in the view's tag, so each row layout is
 * inflated and bound only once. A tap on a row's container sends that row's item to the listener
 * from setItemListener.
 */
package com.fendetor.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.fendetor.http.rsp.PPubMemRelaItemEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

import java.util.List;

public class PubMemGridAdapter extends BaseAdapter {
    private List<PPubMemRelaItemEntity> mList;
    private Context mContext;
    public PubMemGridAdapter(List<PPubMemRelaItemEntity> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public void setList(List<PPubMemRelaItemEntity> list) {
        this.mList = list ;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end of the list. getView passes this result to setInfo, which
        // reads its fields, so positions must be below getCount.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    private IItemListener mListener;
    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A new row is inflated and its holder stored as the tag. A recycled row returns the
        // holder that was stored when it was first created.
        if (convertView == null) {
            LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflate.inflate(R.layout.pub_mem_gridview_layout, null);
            viewHolder = new ViewHolder(convertView) ;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        PPubMemRelaItemEntity item = (PPubMemRelaItemEntity) getItem(position);
        viewHolder.setInfo(item);
        return convertView;
    }

    /**
     * An inner, non-static class, so onClick reads the adapter's current mListener at click time.
     * setItemListener can therefore be called after rows exist.
     */
    public class ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_icon)
        public ImageView imgView;
        @BindView(R.id.txt_title)
        public TextView mTxtTitle ;
        @BindView(R.id.pub_mem_rela_main)
        public RelativeLayout mRela;
        private PPubMemRelaItemEntity mEntity ;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Only the container is clickable. The click uses whichever item setInfo bound most
            // recently, so a recycled row reports its current item.
            mRela.setOnClickListener(this);
        }

        public void setInfo(PPubMemRelaItemEntity item) {
            mEntity = item;
            String str = item.title ;
            mTxtTitle.setText(str);
            String url = item.url ;
            ImageLoaderUtil.showImg(imgView, url);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes -1 as the type, because this grid has only one kind of row.
                mListener.onItemClick(mEntity, -1);
            }
        }
    }
}
