/*
 * Shows the bar list of a home entity in a horizontal RecyclerView backed by a HomeBarAdapter, and
 * drives a scroll indicator from the scroll position. The first setMsg creates the adapter and
 * later calls only swap its list. The listener is handed over only when the adapter is created, so
 * setItemListener must be called before the first setMsg. The indicator is visible only when the
 * list has more than MAX_SIZE items.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.Global;
import com.common.IItemListener;
import com.common.views.RecyleIndicator;
import com.fendetor.main.adapter.HomeBarAdapter;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.rock.R;

public class HomeMutualListViewHolder extends MedicalBaseViewHolder {
  private final String TAG = getClass().getSimpleName();
  @BindView(R.id.mutualhome_recyleview)
  RecyclerView mRecyleView;
  @BindView(R.id.recyle_indicator)
  RecyleIndicator mRecyleIndicator;

  private HomeBarAdapter mAdapter = null;

  private Context mContext;

  private IItemListener mListener;

  private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      // The extent is the visible width, the range is the full content width and the offset is how
      // far the list has scrolled. Their ratio runs from 0 at the start to 1 at the end.
      int scrollX = recyclerView.computeHorizontalScrollExtent();
      int totalX = recyclerView.computeHorizontalScrollRange();
      int offsetX = recyclerView.computeHorizontalScrollOffset();
      // Example: range 1500, extent 1000, offset 250 gives 250 / 500 = 0.5. When the content fits
      // (range <= extent), the rate is 0, which avoids dividing by zero.
      float rate = (totalX > scrollX) ? ((float) offsetX)/(totalX-scrollX) : 0f;
      mRecyleIndicator.updateRate(rate);
    }
  };

  /**
   * setMsg shows the indicator only for item counts above this number.
   */
  public static final int MAX_SIZE = 5;

  public HomeMutualListViewHolder(Context context, View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mContext = context;
    LinearLayoutManager ll = new LinearLayoutManager(Global.getContext());
    ll.setOrientation(LinearLayoutManager.HORIZONTAL);

    mRecyleView.setLayoutManager(ll);
    mRecyleView.addOnScrollListener(mScrollListener);
  }

  @Override
  public void setMsg(BMedicalEntity entity) {
    if (entity != null) {
      // A null bar list leaves the adapter and the indicator as they were.
      if (entity.barList != null && entity.barList.size() >= 0) {
        // The listener given to the adapter is whatever mListener holds at this moment. A later
        // setItemListener call does not reach an adapter that already exists.
        if (mAdapter == null) {
          mAdapter = new HomeBarAdapter(mContext, entity.barList);
          mAdapter.setItemListener(mListener);
          mRecyleView.setAdapter(mAdapter);
        } else {
          mAdapter.setList(entity.barList);
        }

        // Visibility is set in both branches so that a rebind with a shorter list hides an
        // indicator left over from earlier.
        if (entity.barList.size() > MAX_SIZE) {
          mRecyleIndicator.setVisibility(View.VISIBLE);
        } else {
          mRecyleIndicator.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void setItemListener(IItemListener listener) {
    mListener = listener;
  }

  /**
   * Does nothing here; no resources are released.
   */
  @Override
  public void recyle() {

  }
}
