/*
 * Connects JoinPlanViewHolder's @BindView fields and its onTxtDelClick handler to the views of an
 * inflated card. The constructor looks up each id in source, casts it to the field's type and
 * stores it on the target; the four clickable views also get a DebouncingOnClickListener that
 * forwards to onTxtDelClick and are kept in fields of this class. unbind reverses this by clearing
 * the target's fields and detaching those four listeners, and it may be called only once.
 */
package com.fendetor.joinplan.itemview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class JoinPlanViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  private JoinPlanViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on it, independent of the target's field
   * for the same view.
   */
  private View viewAddFamily;

  private View viewRelaContent;

  private View viewRechargeContent;

  private View viewTxtDel;

  @UiThread
  public JoinPlanViewHolder_ViewBinding(final JoinPlanViewHolder target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, quoting the field
    // name in the message, so a layout lacking any of these ids fails at bind time instead of
    // leaving a null field.
    target.mRelaCard = Utils.findRequiredViewAsType(source, R.id.join_plan_card_rela_name, "field 'mRelaCard'", LinearLayout.class);
    // For clickable views the lookup and cast are split so the same View can also receive the
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.join_plan_addfamily, "field 'mLinearAddFamily' and method 'onTxtDelClick'");
    target.mLinearAddFamily = Utils.castView(view, R.id.join_plan_addfamily, "field 'mLinearAddFamily'", LinearLayout.class);
    viewAddFamily = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not send SRC_ADD twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtDelClick(p0);
      }
    });
    target.mEditTxtName = Utils.findRequiredViewAsType(source, R.id.join_plan_name_edittxt, "field 'mEditTxtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.join_plan_rela_content, "field 'mTxtRela' and method 'onTxtDelClick'");
    target.mTxtRela = Utils.castView(view, R.id.join_plan_rela_content, "field 'mTxtRela'", TextView.class);
    viewRelaContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtDelClick(p0);
      }
    });
    target.mEditTxtIdCard = Utils.findRequiredViewAsType(source, R.id.join_plan_idcard_content, "field 'mEditTxtIdCard'", EditText.class);
    target.mRelaRecharge = Utils.findRequiredViewAsType(source, R.id.join_plane_rela_recharge, "field 'mRelaRecharge'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.join_plan_recharge_content, "field 'mTxtRecharge' and method 'onTxtDelClick'");
    target.mTxtRecharge = Utils.castView(view, R.id.join_plan_recharge_content, "field 'mTxtRecharge'", TextView.class);
    viewRechargeContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtDelClick(p0);
      }
    });
    target.mTxtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'mTxtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_plan_txt_del, "field 'mTxtDel' and method 'onTxtDelClick'");
    target.mTxtDel = Utils.castView(view, R.id.join_plan_txt_del, "field 'mTxtDel'", ImageView.class);
    viewTxtDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtDelClick(p0);
      }
    });
    target.ivRechargeIcon = Utils.findRequiredViewAsType(source, R.id.iv_recharge_icon, "field 'ivRechargeIcon'", ImageView.class);
    // These two targets are plain View fields, so no cast is needed.
    target.mViewLineRecharge = Utils.findRequiredView(source, R.id.join_plan_recharge_line, "field 'mViewLineRecharge'");
    target.mRelaIDCard = Utils.findRequiredView(source, R.id.join_plan_rela_IDcard, "field 'mRelaIDCard'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPlanViewHolder target = this.target;
    // Because target is cleared just below, any further unbind call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaCard = null;
    target.mLinearAddFamily = null;
    target.mEditTxtName = null;
    target.mTxtRela = null;
    target.mEditTxtIdCard = null;
    target.mRelaRecharge = null;
    target.mTxtRecharge = null;
    target.mTxtNum = null;
    target.mTxtDel = null;
    target.ivRechargeIcon = null;
    target.mViewLineRecharge = null;
    target.mRelaIDCard = null;

    // Removing the listeners drops the anonymous classes' references to the holder, which would
    // otherwise stay reachable from the views.
    viewAddFamily.setOnClickListener(null);
    viewAddFamily = null;
    viewRelaContent.setOnClickListener(null);
    viewRelaContent = null;
    viewRechargeContent.setOnClickListener(null);
    viewRechargeContent = null;
    viewTxtDel.setOnClickListener(null);
    viewTxtDel = null;
  }
}
