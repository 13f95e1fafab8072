/*
 * Shows share records in a RecyclerView where each record's vType chooses its row layout: 1 for a
 * share-record row and 2 for a KF row. onBindViewHolder picks the work by the holder's class,
 * filling share-record rows from their entity and giving KF rows the item listener. Because the
 * listener is handed over when a row is bound, a change from setItemListener reaches KF rows on
 * their next bind.
 */
package com.fendetor.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PShareRecordItemEntity;
import com.fendetor.main.itemview.MutualKFViewHolder;
import com.fendetor.publish.itemview.PubShareRecordViewHolder;
import com.fendetor.rock.R;

import java.util.List;

public class PubMemShareRecordAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<PShareRecordItemEntity> rList ;
    private Context mContext;

    public PubMemShareRecordAdapter(List<PShareRecordItemEntity> list, Context context) {
        this.rList = list;
        this.mContext = context;
    }

    public void setList(List<PShareRecordItemEntity> list) {
        this.rList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view ;
        switch (viewType) {
            // The cases match the vType values returned by getItemViewType. Any other type matches
            // no case and returns null.
            case 1:
                view = inflate.inflate(R.layout.share_record_itemview_layout, null ) ;
                baseViewHolder = new PubShareRecordViewHolder(view, mContext);
                break;
            case 2:
                view = inflate.inflate(R.layout.home_kf_layout, null ) ;
                baseViewHolder = new MutualKFViewHolder(view, mContext);
                break;

        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Checks the holder's class rather than the view type, so this stays correct however the
        // types are numbered.
        if (holder instanceof  PubShareRecordViewHolder) {
            PShareRecordItemEntity entity = getEntityByPos(position);
            ((PubShareRecordViewHolder) holder).setInfo(entity);
        } else if (holder instanceof  MutualKFViewHolder) {
            ((MutualKFViewHolder) holder).setItemListener(mItemListener);
        }

    }

    private IItemListener mItemListener ;
    public void setItemListener(IItemListener listener) {
        this.mItemListener = listener;

    }

    private PShareRecordItemEntity getEntityByPos(int pos) {
        return rList != null && pos < rList.size() ? rList.get(pos) : null;
    }

    /**
     * Reads the row type from the data. Example: an entity with vType 2 makes that row a KF row.
     * Past the end of the list, RecyclerView's default type is used.
     */
    @Override
    public int getItemViewType(int position) {
        int type ;
        PShareRecordItemEntity entity = getEntityByPos(position);
        if (entity != null) {
            type = entity.vType;
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public int getItemCount() {
        if (rList != null) {
            return rList.size();
        }
        return 0;
    }
}
