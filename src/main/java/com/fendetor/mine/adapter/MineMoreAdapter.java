/*
 * Feeds a RecyclerView with PMineMoreItemEntity rows, inflating one MineMoreViewHolder per row
 * from a fixed layout. Binding hands each holder its entity and the adapter's current item
 * listener. setList swaps the backing list and redraws all rows, and a null list counts as zero
 * rows.
 */
package com.fendetor.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PMineMoreItemEntity;
import com.fendetor.mine.itemview.MineMoreViewHolder;
import com.fendetor.rock.R;

import java.util.List;

public class MineMoreAdapter extends RecyclerView.Adapter<MineMoreViewHolder> {

    private List<PMineMoreItemEntity> mList;

    private IItemListener mListener;

    private Context mContext;

    public MineMoreAdapter(Context context, List<PMineMoreItemEntity> list) {
        mList = list;
        mContext = context;
    }

    public void setList(List<PMineMoreItemEntity> list) {
        mList = list;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MineMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the constructor's context; attachToRoot is false because the
        // RecyclerView adds the row view itself.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.mine_more_itemview_layout, parent, false);

        return new MineMoreViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineMoreViewHolder holder, int position) {
        holder.setInfo(getEntityByPos(position));
        // The listener is reassigned on every bind, so a new listener from setItemListener reaches
        // a row only once that row is bound again.
        holder.setItemListener(mListener);
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    private PMineMoreItemEntity getEntityByPos(int pos) {
        PMineMoreItemEntity pMineMoreItemEntity = null;

        // A null list or a position at or past the end gives null.
        if (mList != null && pos < mList.size()) {
            pMineMoreItemEntity = mList.get(pos);
        }

        return pMineMoreItemEntity;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }
}
