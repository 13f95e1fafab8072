/*
 * Wires a MineInsurView to its layout. The constructor finds each required view under the source
 * root, stores it in the target's fields, and gives the two buttons and the tips view click
 * listeners that forward to the target's onItemClick. unbind reverses this by nulling the target's
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.fendetor.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineInsurView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already released.
   */
  private MineInsurView target;

  /**
   * Each of these three fields keeps one view that got a click listener, so unbind can detach it;
   * the tips view has no field on the target, so this is its only reference.
   */
  private View view7f08026a;

  private View view7f08025a;

  private View view7f080286;

  @UiThread
  public MineInsurView_ViewBinding(MineInsurView target) {
    // Uses the target view itself as the root when searching for child views.
    this(target, target);
  }

  @UiThread
  public MineInsurView_ViewBinding(final MineInsurView target, View source) {
    this.target = target;

    View view;
    target.mTxtInsuraTitle = Utils.findRequiredViewAsType(source, R.id.mine_insurance_title_left, "field 'mTxtInsuraTitle'", TextView.class);
    target.mTxtInsuraDesc = Utils.findRequiredViewAsType(source, R.id.mine_insurance_desc_left, "field 'mTxtInsuraDesc'", TextView.class);
    target.mTxtInsuraAmt = Utils.findRequiredViewAsType(source, R.id.mine_insurance_amt, "field 'mTxtInsuraAmt'", TextView.class);
    target.mTxtInsuaAmtUnit = Utils.findRequiredViewAsType(source, R.id.mine_insurance_amt_tips, "field 'mTxtInsuaAmtUnit'", TextView.class);
    // If the id is missing, findRequiredView fails with an exception that names the field and
    // method, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.mine_insurance_btn, "field 'mInsuranBtn' and method 'onItemClick'");
    target.mInsuranBtn = Utils.castView(view, R.id.mine_insurance_btn, "field 'mInsuranBtn'", TextView.class);
    view7f08026a = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so
    // one quick double tap does not run onItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mTxtEvaluTitle = Utils.findRequiredViewAsType(source, R.id.mine_insurance_title_right, "field 'mTxtEvaluTitle'", TextView.class);
    target.mTxtEvaluDesc = Utils.findRequiredViewAsType(source, R.id.mine_insurance_title_right_desc, "field 'mTxtEvaluDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_evalu_btn, "field 'mEvaluBtn' and method 'onItemClick'");
    target.mEvaluBtn = Utils.castView(view, R.id.mine_evalu_btn, "field 'mEvaluBtn'", TextView.class);
    view7f08025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The tips view is only a click target; this binding keeps it in a field, but the target has
    // none for it.
    view = Utils.findRequiredView(source, R.id.mine_mutual_tips, "method 'onItemClick'");
    view7f080286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInsurView target = this.target;
    // A second unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtInsuraTitle = null;
    target.mTxtInsuraDesc = null;
    target.mTxtInsuraAmt = null;
    target.mTxtInsuaAmtUnit = null;
    target.mInsuranBtn = null;
    target.mTxtEvaluTitle = null;
    target.mTxtEvaluDesc = null;
    target.mEvaluBtn = null;

    // Removing the listeners drops the views' references to the target, which they hold through
    // the anonymous listener objects.
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
  }
}
