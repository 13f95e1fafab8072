/*
 * Lists publish-history entries as a paged RecyclerView, one row per entry. setList replaces the
 * data and resets the page to 1, and appendList adds a later page and records its page number, so
 * callers can use getPage to ask for the next page. When pages are joined, appendList keeps a year
 * group that spans the page boundary from showing its first-item marker twice. Rows receive the
 * click listener when they are created, so setIItemListener has to be called before the list
 * creates its rows.
 */
package com.fendetor.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PPublishHisItemEntity;
import com.fendetor.publish.itemview.PubHisViewHolder;
import com.fendetor.rock.R;

import java.util.List;

public class PubHistroyAdapter extends RecyclerView.Adapter<PubHisViewHolder> {

    public List<PPublishHisItemEntity> mList;
    private Context mContext;
    /**
     * The last page loaded. setList sets it to 1 and appendList sets it to the page number the
     * caller passes.
     */
    private int page = 1;

    private IItemListener mListener;
    public PubHistroyAdapter(Context context, List<PPublishHisItemEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setList(List<PPublishHisItemEntity> list) {
        this.mList = list;
        this.page = 1;
        notifyDataSetChanged();
    }

    /**
     * The current list and the new list must both be non-null, because addAll runs on them without
     * checks. Example: if the last shown item and the first new item share the same vStrYear, the
     * new item's vIsFirst is cleared, so it does not start a second group for that year.
     */
    public void appendList(List<PPublishHisItemEntity> list, int p) {
        PPublishHisItemEntity lastEntity = getLastEntity();
        // the first appended item continues the year group of the last shown item
        if (list != null && list.size() > 0 && lastEntity != null) {
            PPublishHisItemEntity entity = list.get(0);
            if (entity.vStrYear.equals(lastEntity.vStrYear)){
                entity.vIsFirst = false;
            }
        }
        // Adds to the existing list object in place, so a list shared with the caller grows as
        // well.
        mList.addAll(list);
        this.page = p;
        notifyDataSetChanged();
    }

    private PPublishHisItemEntity getLastEntity() {
        if (mList != null && mList.size() > 0) {
            return mList.get(mList.size() - 1);
        }
        return  null;
    }

    public int getPage() {
        return page;
    }

    @NonNull
    @Override
    public PubHisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.pub_history_itemview_layout, null ) ;
        PubHisViewHolder holder = new PubHisViewHolder(view, mContext);
        // The listener is read once, when the holder is created. Rows created before
        // setIItemListener is called keep a null listener.
        holder.setListener(mListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PubHisViewHolder holder, int position) {
        // An entity is bound only when the position is inside the list, so a row past the end
        // keeps whatever it showed before.
        PPublishHisItemEntity entity = getEntityByPos(position);
        if (entity != null) {
            holder.setInfo(entity);
        }
    }

    private PPublishHisItemEntity getEntityByPos(int pos) {
        return mList != null && pos < mList.size() ? mList.get(pos) : null;
    }

    public void setIItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }
}
