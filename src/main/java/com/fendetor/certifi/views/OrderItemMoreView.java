/*
 * Shows a balance, an action button and four captioned icon links for a PCertifiDetailEntity, and
 * reports button taps to an IItemListener. init inflates the layout, binds the views, makes this
 * view the click listener of the button and the four links, and records the links in a fixed
 * order. setInfo fills the balance and the button from the entity. When an insurance type is
 * present, it also asks buildList for four captions and icons and applies them to the recorded
 * links by position.
 */
package com.fendetor.certifi.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.Global;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.common.entity.ButtonEnum;
import com.common.entity.InsuranceEnum;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.rock.R;
import com.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderItemMoreView extends RelativeLayout implements View.OnClickListener,
    NoConfusion {

  @BindView(R.id.dash_line)
  View mDashLine;
  @BindView(R.id.txt_achiev)
  TextView mTxtAchiev;
  @BindView(R.id.txt_birthday)
  TextView mTxtBirtday;
  @BindView(R.id.txt_btn)
  TextView mTxtBtn;
  @BindView(R.id.txt_claim_multi)
  TextView mTxtClaim;
  @BindView(R.id.txt_surplus)
  TextView mTxtSurplus;
  @BindView(R.id.txt_teacher)
  TextView mTxtTeacher;

  private PCertifiDetailEntity mEntity;
  private IItemListener mItemListener;
  /**
   * Target order for buildList's entries: index 0 is the birthday view, 1 teacher, 2 claim and 3
   * achiev; init fills it once.
   */
  private List<TextView> mListTxtView = new ArrayList<>();

  public OrderItemMoreView(Context context) {
    super(context);
    init();
  }

  public OrderItemMoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public OrderItemMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    LayoutInflater inflater = (LayoutInflater)
        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.order_itemview_more_layout, this, true);
    ButterKnife.bind(this);
    mTxtBtn.setOnClickListener(this);
    mTxtBirtday.setOnClickListener(this);
    mTxtTeacher.setOnClickListener(this);
    mTxtClaim.setOnClickListener(this);
    mTxtAchiev.setOnClickListener(this);
    // Only the dash line is drawn with a software layer.
    mDashLine.setLayerType(RelativeLayout.LAYER_TYPE_SOFTWARE, null);
    mListTxtView.add(mTxtBirtday);
    mListTxtView.add(mTxtTeacher);
    mListTxtView.add(mTxtClaim);
    mListTxtView.add(mTxtAchiev);
  }

  /**
   * Stores the entity and the listener, then fills the views; the listener is replaced on each
   * call, so passing null stops forwarding.
   */
  public void setInfo(PCertifiDetailEntity entity, IItemListener listener) {
    mEntity = entity;
    mItemListener = listener;
    // A null balance is formatted as 0, and the result is shown as the surplus text.
    String balance = StrUtil.formateFen2Yuan(
        mEntity.balance == null ? 0L : mEntity.balance.intValue());
    mTxtSurplus.setText(balance);
    // Without a button object the code falls back to BLANK, which hides the button.
    int code = ButtonEnum.BLANK.getCode();
    if (mEntity.button != null) {
      code = mEntity.button.code;
    }
    // BLANK, HIDDEN and BIND_ENTRUST make the button INVISIBLE, which keeps its space in the
    // layout unlike GONE; every other code shows it.
    boolean btnFlag =
        code == ButtonEnum.BLANK.getCode() || code == ButtonEnum.HIDDEN.getCode() || code
            == ButtonEnum.BIND_ENTRUST.getCode();
    if (btnFlag) {
      mTxtBtn.setVisibility(View.INVISIBLE);
    } else {
      mTxtBtn.setVisibility(View.VISIBLE);
      Drawable backg;
      int color;
      // NO_CLICK gets the disabled background with white text, and any other shown code gets the
      // normal background. The label falls back to an empty string when msg is null or empty.
      if (code == ButtonEnum.NO_CLICK.getCode()) {
        backg = getResources().getDrawable(R.drawable.vipcenter_btn_disable);
        color = getResources().getColor(R.color.common_white);
      } else {
        backg = getResources().getDrawable(R.drawable.vipcenter_btn_normal);
        color = getResources().getColor(R.color.color_ff6e11);
      }
      mTxtBtn.setBackground(backg);
      mTxtBtn.setTextColor(color);
      String btnTxt = "";
      if (mEntity.button != null && !TextUtils.isEmpty(mEntity.button.msg)) {
        btnTxt = mEntity.button.msg;
      }
      mTxtBtn.setText(btnTxt);
    }

    // With no certificateVo or a null type, the four links keep the text and icons they already
    // had.
    if (mEntity.certificateVo != null && mEntity.certificateVo.insuranceType != null) {
      InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType(
          mEntity.certificateVo.insuranceType);
      boolean isMillion = insuranceEnum == InsuranceEnum.MILLION;
      List<OrderMorePicEntity> list = buildList(isMillion);
      // Pairs entries and views by index, so for MILLION the claim caption lands on the birthday
      // view and the birthday caption on the achiev view. buildList returns four entries in both
      // branches, matching the four recorded views.
      for (int i = 0; i < list.size(); i++) {
        OrderMorePicEntity item = list.get(i);
        TextView txtView = mListTxtView.get(i);
        txtView.setText(item.txt);
        Drawable drawable = getContext().getResources().getDrawable(item.drawableId);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set first;
        // the icon is placed above the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        txtView.setCompoundDrawables(null, drawable, null, null);
      }
    }
  }

  /**
   * Returns two entries chosen by isMillion, either claim and achiev or visit and mutualday,
   * followed by teacher and birthday. The strings come from Global's context.
   */
  private List<OrderMorePicEntity> buildList(boolean isMillion) {
    Context context = Global.getContext();
    List<OrderMorePicEntity> list = new ArrayList<>();
    OrderMorePicEntity entity;
    if (isMillion) {
      entity = new OrderMorePicEntity();
      entity.txt = context.getResources().getString(R.string.order_list_claim);
      entity.drawableId = R.drawable.order_more_img_claim;
      list.add(entity);

      entity = new OrderMorePicEntity();
      entity.txt = context.getResources().getString(R.string.order_list_achive);
      entity.drawableId = R.drawable.order_more_img_achiev;
      list.add(entity);

    } else {
      entity = new OrderMorePicEntity();
      entity.txt = context.getResources().getString(R.string.order_list_visit);
      entity.drawableId = R.drawable.order_more_img_visit;
      list.add(entity);

      entity = new OrderMorePicEntity();
      entity.txt = context.getResources().getString(R.string.order_list_mutalday);
      entity.drawableId = R.drawable.order_more_img_mutualday;
      list.add(entity);
    }
    entity = new OrderMorePicEntity();
    entity.txt = context.getResources().getString(R.string.order_list_teacher);
    entity.drawableId = R.drawable.order_more_img_teacher;
    list.add(entity);

    entity = new OrderMorePicEntity();
    entity.txt = context.getResources().getString(R.string.order_list_birthday);
    entity.drawableId = R.drawable.order_more_img_birthday;
    list.add(entity);

    return list;
  }

  @Override public void onClick(View v) {
    if (mItemListener == null) {
      return;
    }
    // Only the button is forwarded, as -1; taps on the four links reach this method but send
    // nothing.
    if (v == mTxtBtn) {
      mItemListener.onItemClick(null, -1);
    }
  }

  private class OrderMorePicEntity {

    public String txt;
    public int drawableId;
  }
}
