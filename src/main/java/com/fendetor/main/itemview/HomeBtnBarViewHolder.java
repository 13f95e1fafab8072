/*
 * Binds one button of a horizontal button bar: it shows the entity's title and picture and sizes
 * the item as a square one fifth of the screen width, after taking off two outer margins. Only the
 * first or last item gets that outer margin. An exposure event is reported when the entity carries
 * one. setInfo stores the entity and listener that onItemClick later passes on with type 2, so a
 * click before any bind does nothing.
 */
package com.fendetor.main.itemview;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.Global;
import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.http.rsp.PHomeBtnBarEntity;
import com.fendetor.rock.R;

public class HomeBtnBarViewHolder extends BaseViewHolder {

  @BindView(R.id.rela_item)
  RelativeLayout mRela;

  @BindView(R.id.imgviewbar)
  ImageView imgViewBar;

  @BindView(R.id.txt_title_bar)
  TextView mTxtTitle;

  private PHomeBtnBarEntity entity;

  private IItemListener mListener;

  private int itemWidth;
  private int itemOffset;

  public HomeBtnBarViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // The dp_16 dimension is already converted to pixels and is then truncated to an int.
    itemOffset = (int) Global.getContext().getResources().getDimension(com.zenvotia.common.R.dimen.dp_16);
    // Example: a 1080 px screen with a 48 px offset gives (1080 - 96) / 5 = 196 px, so five items
    // plus both outer margins fill the width, give or take the rounding.
    itemWidth = (DisplayUtils.getInstance(Global.getContext()).getScreenWidth() - 2 * itemOffset) / 5;
  }

  public void setInfo(PHomeBtnBarEntity entity, int position, int total,IItemListener listener) {
    this.entity = entity;

    String title = entity.title;
    mTxtTitle.setText(title);

    String imgUrl = entity.picture;

    Glide.with(Global.getContext()).load(imgUrl)
        .placeholder(R.color.common_f1f1f1).into(imgViewBar);

    mListener = listener;

    RecyclerView.LayoutParams lp =
        (RecyclerView.LayoutParams) mRela.getLayoutParams();

    // Both margins start at 0 on every bind, because a recycled view would otherwise keep the
    // margins of the position it showed before.
    int margin = 0;
    int margin2 = 0;

    // Because of the else-if, a single-item list (position 0, total 1) gets only the left margin.
    if (position == 0) {
      margin = itemOffset;
    } else if (position >= total - 1) {
      margin2 = itemOffset;
    }

    lp.leftMargin = margin;
    lp.rightMargin = margin2;

    lp.width = itemWidth;

    // The height equals the width, so every item is a square.
    lp.height = itemWidth;

    mRela.setLayoutParams(lp);


    String exposure = this.entity.exposure;

    // The report is sent on every bind, so rebinding a recycled holder reports the same exposure
    // again.
    if (!TextUtils.isEmpty(exposure)){
      ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, exposure, null);
    }


  }

  @OnClick(R.id.rela_item)
  public void onItemClick(View v) {
    if (mListener != null) {
      mListener.onItemClick(entity, 2);
    }
  }

}
