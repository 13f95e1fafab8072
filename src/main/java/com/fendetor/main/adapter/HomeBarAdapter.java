/*
 * Shows the home button bar as a RecyclerView of PHomeBtnBarEntity items, each using one layout
 * and a HomeBtnBarViewHolder. Every bind passes the holder the item, its position, the total count
 * and the current listener.
 */
package com.fendetor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PHomeBtnBarEntity;
import com.fendetor.main.itemview.HomeBtnBarViewHolder;
import com.fendetor.rock.R;

import java.util.List;

public class HomeBarAdapter extends RecyclerView.Adapter<HomeBtnBarViewHolder> {

  private List<PHomeBtnBarEntity> mList;
  private Context mContext;
  private IItemListener mListener;

  public HomeBarAdapter(Context context, List<PHomeBtnBarEntity> list) {
    this.mList = list;
    this.mContext = context;
  }

  /**
   * Relies on positions supplied by RecyclerView, which stay below getItemCount.
   */
  private PHomeBtnBarEntity getItemByPos(int position) {
    return mList.get(position);
  }

  /**
   * Replaces the list by reference and redraws all rows.
   */
  public void setList(List<PHomeBtnBarEntity> mList){
    this.mList = mList;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public HomeBtnBarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    View itemView = mInflater.inflate(R.layout.home_baritem_layout, viewGroup, false);
    return new HomeBtnBarViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull HomeBtnBarViewHolder homeBtnBarViewHolder, int i) {
    PHomeBtnBarEntity entity = getItemByPos(i);
    // The listener is passed on each bind, so one set after creation reaches rows as they are
    // rebound.
    homeBtnBarViewHolder.setInfo(entity,i, getItemCount(),mListener);
  }

  public void setItemListener(IItemListener mListener){
    this.mListener = mListener;
  }

  @Override
  public int getItemCount() {
    if(mList != null){
      return mList.size();
    }
    return 0;
  }
}
