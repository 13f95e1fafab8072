/*
 * Backs the reason list in the quit dialog. Each row is bound from a PQuiteResonItemEntity, and
 * every row holder receives the same isSelected map. When a holder reports a selection, the
 * callback passed in onBindViewHolder replaces selectedList with the list the holder supplies.
 * getSelectedList then hands that list out, and setList swaps the data and redraws every row.
 */
package com.fendetor.certifi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.certifi.itemview.CertifiQuiteViewHolder;
import com.fendetor.http.rsp.PQuiteResonItemEntity;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertiDialogAdapter extends RecyclerView.Adapter<CertifiQuiteViewHolder> {
    private List<PQuiteResonItemEntity> mList;
    private Context mContext;
    private IItemListener mListener;

    private List<String> selectedList = new ArrayList<>();
    /**
     * Passed by reference to every holder made in onCreateViewHolder; the adapter itself never
     * reads or writes it.
     */
    private Map<String, Boolean> isSelected = new HashMap<>();

    public CertiDialogAdapter(Context context, List<PQuiteResonItemEntity> list) {
        this.mList = list;
        this.mContext = context;
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public CertifiQuiteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's layout_ attributes from the XML, so the
        // row gets the RecyclerView's default layout params.
        View view = inflater.inflate(R.layout.certifi_dialog_quiteitem_layout, null);
        return new CertifiQuiteViewHolder(mContext, view, isSelected);
    }

    @Override
    public void onBindViewHolder(@NonNull CertifiQuiteViewHolder holder, int i) {
        PQuiteResonItemEntity entity = getEntityByPos(i);
        if (entity != null) {
            // The callback reassigns selectedList instead of merging into it, so the adapter holds
            // whatever list object the holder passed last.
            holder.setInfo(entity, mListener, selectedItemList -> selectedList = selectedItemList);
        }
    }

    private PQuiteResonItemEntity getEntityByPos(int position) {
        // A position at or past the list size yields null, and onBindViewHolder then leaves that
        // row unbound.
        if (mList != null && position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public void setList(List<PQuiteResonItemEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<String> getSelectedList() {
        // Falls back to a fresh empty list only when the callback supplied null; otherwise callers
        // get the same list object the holder passed.
        return this.selectedList == null ? new ArrayList<>() : this.selectedList;
    }

    public List<PQuiteResonItemEntity> getList() {
        return this.mList;
    }
}
