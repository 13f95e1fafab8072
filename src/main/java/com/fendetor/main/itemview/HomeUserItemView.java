/*
 * A RelativeLayout that inflates its own layout and shows one user's name and insurance name,
 * three value-and-unit pairs (cost, help amount, days to receive), an avatar and the first
 * thank-you letter with a letter count. A click on the row or on the letter image writes vSrc 1 or
 * 2 into the stored entity and passes it to the listener with type 4. setInfo must run before any
 * click, because onItemClick reads the stored entity.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.common.view.CircleImageView;
import com.fendetor.http.rsp.PHomeUserEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class HomeUserItemView extends RelativeLayout implements NoConfusion{

  @BindView(R.id.home_user_title)
  TextView mTxtName;
  @BindView(R.id.home_userinsure_name)
  TextView mTxtInsureName;

  @BindView(R.id.home_user_amt_txtview)
  TextView mTxtAmt;
  @BindView(R.id.home_user_amt_txtview_unit)
  TextView mTxtAmtUnit;

  @BindView(R.id.home_user_helpamt_txtview)
  TextView mTxtHelpAmt;
  @BindView(R.id.home_user_helpamt_txtview_unit)
  TextView mTxtHelpAmtUnit;

  @BindView(R.id.home_user_recvtime_txtview)
  TextView mTxtRecvTime;
  @BindView(R.id.home_user_recvtime_txtview_unit)
  TextView mTxtRecvTimeUnit;

  @BindView(R.id.home_user_ic_imgview)
  CircleImageView mCircleImgView;
  @BindView(R.id.home_userpic_imgview)
  ImageView letterIcon;
  @BindView(R.id.home_userpic_txtcnt)
  TextView mTxtUserPicCnt;
  @BindView(R.id.home_userpic_rela)
  RelativeLayout mLetterRela;

  private IItemListener mListener;

  private PHomeUserEntity entity;


  public HomeUserItemView(Context context) {
    super(context);
    init();
  }

  public HomeUserItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public HomeUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Every constructor calls this. Inflating with attachToRoot true makes the layout's views
   * children of this one, and ButterKnife.bind must come after inflation because it looks up the
   * ids among those children.
   */
  private void init() {
    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context
        .LAYOUT_INFLATER_SERVICE);
    layoutInflater.inflate(R.layout.home_useritemview_layout, this, true);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.home_useritemview_rela, R.id.home_userpic_imgview})
  public void onItemClick(View v){
    if (mListener != null){

      // Both ids take the same path, and only the type differs: 1 for the row, 2 for the letter
      // image.
      int viewId = v.getId();
      switch (viewId){
        case R.id.home_useritemview_rela:
        case R.id.home_userpic_imgview:
          int type = 1;
          if (viewId == R.id.home_userpic_imgview){
            type = 2;
          }
          // This writes vSrc into the caller's own entity object, not into a copy.
          entity.vSrc = type;
          mListener.onItemClick(entity, 4);
          break;
      }


    }
  }

  public void setInfo(PHomeUserEntity itemEntity, IItemListener listener) {
    entity = itemEntity;
    mListener = listener;

    String name = entity.name;
    mTxtName.setText(name);


    String insuranceName = entity.insuranceName;
    mTxtInsureName.setText(insuranceName);

    // cost, helpAmount and receiveDay are read without null checks, so if any of them is null
    // setInfo throws NullPointerException.
    String amtUnit =entity.cost.unit;
    String amtValue = entity.cost.value;
    mTxtAmt.setText(amtValue);
    mTxtAmtUnit.setText(amtUnit);


    String helpAmtUnit = entity.helpAmount.unit;
    String helpAmtValue = entity.helpAmount.value;
    mTxtHelpAmt.setText(helpAmtValue);
    mTxtHelpAmtUnit.setText(helpAmtUnit);


    String recvTimeUnit = entity.receiveDay.unit;
    String recvTimeValue = entity.receiveDay.value;
    mTxtRecvTime.setText(recvTimeValue);
    mTxtRecvTimeUnit.setText(recvTimeUnit);


    // letterCnt stays 0 when the list is null. With no letters the count text is not updated, and
    // the letter block is hidden further down instead.
    int letterCnt = 0;
    String letterUrl = null;

    if (entity.thanksLetterList != null){
      letterCnt = entity.thanksLetterList.size();
    }

    if (letterCnt > 0){
      // String concatenation turns the count into text, so 3 becomes "3".
      mTxtUserPicCnt.setText(""+letterCnt);
      // Only the first letter's URL is shown.
      letterUrl = entity.thanksLetterList.get(0);
    }

    String imgUrl = this.entity.image;

    // The resolved color becomes the placeholder that onLoadStarted shows while the avatar loads.
    int color = getResources().getColor(R.color.common_f1f1f1);
    if (!TextUtils.isEmpty(imgUrl)) {
      // The placeholder and the image are delivered by hand in onLoadStarted and onResourceReady,
      // and RESULT caches the transformed image on disk.
      Glide.with(getContext()).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.RESULT)
          .placeholder(new ColorDrawable(color))
          .into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
              mCircleImgView.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(GlideDrawable resource,
                                        GlideAnimation<? super GlideDrawable> glideAnimation) {
              mCircleImgView.setImageDrawable(resource);
            }
          });
    } else {
      // An empty URL shows the default empty-avatar drawable, so a reused view does not keep the
      // last avatar.
      final Drawable ll = getContext().getResources().getDrawable(R.drawable.common_ic_empty_avatar);
      mCircleImgView.setImageDrawable(ll);
    }


    // INVISIBLE keeps the letter block's space in the layout, so the surrounding views do not
    // shift when there is no letter.
    if (!TextUtils.isEmpty(letterUrl)){
      mLetterRela.setVisibility(View.VISIBLE);
      ImageLoaderUtil.showImg(letterIcon, letterUrl);
    }else{
      mLetterRela.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Does nothing here; the view holds no resources to release.
   */
  public  void recyle(){

  }
}
