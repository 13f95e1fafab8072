/*
 * Connects JPDialogRechargeViewHolder's six view fields to views found in a row's source view and
 * routes taps on the jp_recharge_rela view to onItemClick. unbind clears every field and the click
 * listener, and may run only once.
 */
package com.fendetor.joinplan.itemview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class JPDialogRechargeViewHolder_ViewBinding implements Unbinder {
  private JPDialogRechargeViewHolder target;

  private View view2131231182;

  @UiThread
  public JPDialogRechargeViewHolder_ViewBinding(final JPDialogRechargeViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mRela = Utils.findRequiredViewAsType(source, R.id.jp_recharge_rela_main, "field 'mRela'", RelativeLayout.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.joinplan_txt_content, "field 'mTxtContent'", TextView.class);
    target.tvJoinPlanTxtUnit = Utils.findRequiredViewAsType(source, R.id.join_plan_txt_unit, "field 'tvJoinPlanTxtUnit'", TextView.class);
    target.mTxtBottomTips = Utils.findRequiredViewAsType(source, R.id.joinplan_tips, "field 'mTxtBottomTips'", TextView.class);
    // One lookup serves both the rlRechargeItem field and the click handler; castView then checks
    // that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.jp_recharge_rela, "field 'rlRechargeItem' and method 'onItemClick'");
    target.rlRechargeItem = Utils.castView(view, R.id.jp_recharge_rela, "field 'rlRechargeItem'", RelativeLayout.class);
    // Kept so that unbind can detach the listener from this same view after the target's fields
    // are nulled.
    view2131231182 = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst reaches
    // onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvRechargeLabel = Utils.findRequiredViewAsType(source, R.id.tv_recharge_label, "field 'tvRechargeLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JPDialogRechargeViewHolder target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRela = null;
    target.mTxtContent = null;
    target.tvJoinPlanTxtUnit = null;
    target.mTxtBottomTips = null;
    target.rlRechargeItem = null;
    target.tvRechargeLabel = null;

    view2131231182.setOnClickListener(null);
    view2131231182 = null;
  }
}
