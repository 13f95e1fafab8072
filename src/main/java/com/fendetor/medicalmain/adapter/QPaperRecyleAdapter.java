/*
 * Shows a list of PQPaperItemEntity options in a RecyclerView, inflating one row layout per holder
 * and passing each row its entity and the shared IItemListener. setList swaps the backing list,
 * and setSelected writes one isSelected value into every entity. Both call notifyDataSetChanged,
 * so every visible row is rebound and shows the change.
 */
package com.fendetor.medicalmain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PQPaperItemEntity;
import com.fendetor.medicalmain.itemview.QPaperItemViewHolder;
import com.fendetor.rock.R;

import java.util.Iterator;
import java.util.List;

public class QPaperRecyleAdapter extends RecyclerView.Adapter<QPaperItemViewHolder> {

    private Context mContext;

    private List<PQPaperItemEntity> list;
    private PQPaperItemEntity mItemEntitySelected;
    private IItemListener mItemListener;

    public QPaperRecyleAdapter(Context context, List<PQPaperItemEntity> dateList, IItemListener itemListener){
        mContext = context;
        list = dateList;
        mItemListener = itemListener;
    }

    public void setList(List<PQPaperItemEntity> dateList){
        list = dateList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QPaperItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View recyleItemView = layoutInflater.inflate(R.layout.medicalhome_dialog_qpaper_recyleitemview_layout, null);
        return new QPaperItemViewHolder(recyleItemView);
    }

    private PQPaperItemEntity getEntityByPos(int position){
        // A position outside the list yields null, which is passed to the holder as is.
        if (list != null && position < list.size()){
            return list.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull QPaperItemViewHolder holder, int position) {
        PQPaperItemEntity entity = getEntityByPos(position);
        holder.setInfo(entity);
        // The holder gets the listener again on each bind, so a recycled holder always carries the
        // adapter's current listener.
        holder.setItemListener(mItemListener);
    }

    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        return 0;
    }

    /**
     * Applies one flag to every option, so false clears all selections at once; with a null list
     * nothing changes and no refresh is issued.
     */
    public void setSelected(boolean isSelected){
        if (list != null){
            Iterator<PQPaperItemEntity> it = list.iterator();
            while (it.hasNext()){
                PQPaperItemEntity entity = it.next();
                // The entities are changed in place, so any other holder of these same objects
                // sees the new flag as well.
                entity.isSelected = isSelected;
            }
            notifyDataSetChanged();
        }
    }
}
