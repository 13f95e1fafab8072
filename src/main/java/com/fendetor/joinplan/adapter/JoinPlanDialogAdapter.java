/*
 * Lists relationship choices in a RecyclerView and marks the one whose key equals the selected
 * relationship. Selection flags are rebuilt in a parallel Boolean list on construction and on
 * setList. Each bound row gets its entity, position, the shared item listener and the whole flag
 * list.
 */
package com.fendetor.joinplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.joinplan.itemview.JPDialogRelaViewHolder;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class JoinPlanDialogAdapter extends RecyclerView.Adapter<JPDialogRelaViewHolder>{
    private List<PJoinPlanEntity> mList;
    private Context mContext;
    private IItemListener mListener;
    private String selectedRelationship;
    private List<Boolean> isClicks;

    public JoinPlanDialogAdapter(Context context, List<PJoinPlanEntity> list, String selectedRelationship) {
        mContext = context;
        mList = list;
        this.selectedRelationship = selectedRelationship;
        setSelectedData();
    }

    /**
     * Rebuilds the flags before notifying, so rebinds see flags that match the new list.
     */
    public void setList(List<PJoinPlanEntity> list, String selectedRelationship) {
        this.mList = list;
        this.selectedRelationship = selectedRelationship;
        setSelectedData();
        notifyDataSetChanged();
    }

    public void setItemListener(IItemListener listener){
        mListener = listener;
    }

    /**
     * One flag per position, true where key equals selectedRelationship and false for null
     * entries; for keys "a" and "b" with "b" selected, the flags are false, true.
     */
    private void setSelectedData() {
        isClicks = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i) != null){
                    if (mList.get(i).key.equals(selectedRelationship)) {
                        isClicks.add(true);
                    } else {
                        isClicks.add(false);
                    }
                }else {
                    isClicks.add(false);
                }
            }
        }

    }


    @NonNull
    @Override
    public JPDialogRelaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        view = inflate.inflate(R.layout.joinplan_rela_itemview_layout, null);
        return new JPDialogRelaViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull JPDialogRelaViewHolder holder, int position) {
        PJoinPlanEntity entity = getItemByPos(position);
        // Null entries are not bound, so that row is left as it was.
        if(entity != null) {
            holder.setInfo(entity, mListener, position, isClicks);
        }
    }

    private PJoinPlanEntity getItemByPos(int pos){
        if(mList != null && pos < mList.size()){
            return mList.get(pos);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }
}
