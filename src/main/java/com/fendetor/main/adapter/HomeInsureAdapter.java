/*
 * Lists insurance items in a RecyclerView, one MutualInsuranceViewHolder per
 * PHomeInsureItemEntity. Holders report clicks to a fixed internal listener, which forwards them
 * to whatever outside listener is set at click time.
 */
package com.fendetor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.main.itemview.MutualInsuranceViewHolder;
import com.fendetor.rock.R;

import java.util.List;

public class HomeInsureAdapter extends RecyclerView.Adapter<MutualInsuranceViewHolder> {

  private List<PHomeInsureItemEntity> mList;
  private Context mContext;
  private IItemListener mListener;

  public HomeInsureAdapter(Context context, List<PHomeInsureItemEntity> list) {
    this.mContext = context;
    this.mList = list;
  }

  @NonNull
  @Override
  public MutualInsuranceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
    LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    View mRoot = mInflater.inflate(R.layout.home_insurance_itemview_layout, viewGroup, false);
    MutualInsuranceViewHolder holder = new MutualInsuranceViewHolder(mContext,mRoot);
    // Holders keep mItemListener rather than mListener, so a listener set later through
    // setIItemListener still receives clicks from holders already created.
    holder.setItemListener(mItemListener);
    return holder;
  }

  /**
   * Forwards every click with position 5 whichever row was tapped; clicks are dropped while no
   * outside listener is set.
   */
  private IItemListener mItemListener = (v, pos) ->  {
      if (mListener != null) {
        mListener.onItemClick(v, 5);
      }
  };

  public void setIItemListener(IItemListener listener){
    mListener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull MutualInsuranceViewHolder viewHolder, int pos) {
    PHomeInsureItemEntity entity = getItemByPos(pos);
    viewHolder.setMsgInfo(entity);
  }

  /**
   * Positions past the end or a null list give null, which setMsgInfo then receives.
   */
  private PHomeInsureItemEntity getItemByPos(int pos) {
    if (mList != null && pos < mList.size()) {
      return mList.get(pos);
    }
    return null;
  }

  public void setList(List<PHomeInsureItemEntity> list){
    this.mList = list;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    if (mList != null) {
      return mList.size();
    }
    return 0;
  }
}
