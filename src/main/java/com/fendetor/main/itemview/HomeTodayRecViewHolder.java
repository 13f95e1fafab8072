/*
 * Binds one image card in a horizontal row. It loads the card's picture, or shows a rounded
 * placeholder drawable when there is no URL. It gives a right margin only to the last item of a
 * list with more than one item, and reports exposure when one is given. Clicks on the item go to
 * the listener with the stored entity and type 4.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.http.rsp.PImgCardItemEntity;
import com.fendetor.main.itemview.homecard.BaseHomeCardViewHolder;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class HomeTodayRecViewHolder extends BaseHomeCardViewHolder implements   View.OnClickListener{
  private final String TAG = getClass().getSimpleName();

  @BindView(R.id.rela_item)
  RelativeLayout mRelaMain;

  @BindView(R.id.home_todayrec_imgview)
  ImageView imgView;

  private IItemListener mListener;

  private Context mContext;

  private PImgCardItemEntity entity;

  private int rightMargin;

  public HomeTodayRecViewHolder(Context context, View itemView) {
    super(itemView);
    mContext = context;
    ButterKnife.bind(this, itemView);
    mRelaMain.setOnClickListener(this);
    // The dp_18 dimension comes from the paylib resources and is converted to pixels, then
    // truncated.
    rightMargin = (int) mContext.getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_18);
  }

  @Override
  public void setInfo(PImgCardItemEntity itemEntity,  IItemListener listener, int position, int total) {
    entity = itemEntity;
    mListener = listener;
    String imgUrl = entity.picture;
    // The else branch always sets a drawable, so a recycled view never keeps the previous card's
    // image.
    if (!TextUtils.isEmpty(imgUrl)) {
      ImageLoaderUtil.showImg(imgView, imgUrl);
    } else {

      final Drawable ll = mContext.getResources().getDrawable(R.drawable.round_corner_shap_f2);
      imgView.setImageDrawable(ll);
    }

    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mRelaMain.getLayoutParams();

    // Example with total 4: position 3 gets the margin and positions 0 to 2 get 0. With total 1,
    // position 0 gets 0 because of position > 0.
    if (position > 0 && position >= total - 1){
      lp.rightMargin = rightMargin;
    }else{
      lp.rightMargin = 0;
    }

    mRelaMain.setLayoutParams(lp);

    String exposure = this.entity.exposure;

    // Reported on every bind, so a rebound recycled holder reports again.
    if (!TextUtils.isEmpty(exposure)){
      ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, exposure, null);
    }
  }

  @Override
  public void onClick(View v) {
    if (mListener != null){
      if (v == mRelaMain){
        mListener.onItemClick(entity, 4);
      }
    }

  }
}
