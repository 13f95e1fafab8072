/*
 * Supplies banner pages to a ViewPager, creating a new HomeBannerView for each position from the
 * item list. When looping is on and there are at least two items, resetList pads a copy of the
 * list with the last item at the front and the first item at the end. setList swaps the data and,
 * because getItemPosition returns POSITION_NONE, the pager rebuilds every page.
 */
package com.fendetor.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.common.IItemListener;
import com.fendetor.main.entity.BMedicalEntity.BBanerItemEntity;
import com.fendetor.main.views.HomeBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 互助首页banner
 */
public class HomeBannerPagerAdapter extends PagerAdapter {

  private final String TAG = getClass().getSimpleName();
  private Context mContext;
  /**
   * Items actually shown; after padding this is a new list rather than the caller's.
   */
  private List<BBanerItemEntity> list;
  private IItemListener mListener;
  private boolean isLoop = false;

  public HomeBannerPagerAdapter(Context mContext, List<BBanerItemEntity> list,boolean isLoop) {
    this.mContext = mContext;
    this.list = list;
    this.isLoop = isLoop;
    resetList(list,isLoop);
  }

  /**
   * Example: [A, B, C] becomes [C, A, B, C, A] and getCount returns 5; with looping off or a
   * single item the list is used as given.
   */
  private void resetList(List<BBanerItemEntity> srcList,boolean vLoop){
    if(srcList.size() > 0 && vLoop && srcList.size() > 1){
      List<BBanerItemEntity> dstList = new ArrayList<>(srcList);
      BBanerItemEntity firstItem = srcList.get(srcList.size() - 1);
      BBanerItemEntity lastItem = srcList.get(0);
      dstList.add(0,firstItem);
      dstList.add(lastItem);
      this.list = dstList;
    }
  }

  public boolean isLoop(){
    return isLoop;
  }

  @Override
  public int getCount() {
    if (list != null) {
      return list.size();
    }
    return 0;
  }

  public void setList(List<BBanerItemEntity> list,boolean isLoop) {
    this.list = list;
    this.isLoop = isLoop;
    resetList(list,isLoop);
    notifyDataSetChanged();
  }

  public void setListener(IItemListener listener) {
    this.mListener = listener;
  }

  /**
   * POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged, so
   * replaced items always show.
   */
  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    BBanerItemEntity entity = getEntityByPos(position);
    HomeBannerView view = new HomeBannerView(mContext);
    view.setInfo(entity);
    view.setIItemListener(mListener);
    // The view itself is the page object, matching the identity check in isViewFromObject and the
    // removal in destroyItem.
    container.addView(view, 0);
    return view;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    if (object instanceof HomeBannerView) {
      HomeBannerView view = (HomeBannerView) object;
      container.removeView(view);
    }
  }

  /**
   * Positions past the end or a null list give null, which setInfo then receives.
   */
  public BBanerItemEntity getEntityByPos(int pos) {
    if (list != null && pos < list.size()) {
      return list.get(pos);
    }
    return null;
  }
}
