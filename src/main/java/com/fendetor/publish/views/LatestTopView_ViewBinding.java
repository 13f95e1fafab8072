/*
 * Connects the eight TextView fields of a LatestTopView to views found by ID and clears them again
 * on unbind. ButterKnife.bind(this) in LatestTopView reaches the two-argument constructor with the
 * view as both target and source, so lookups search the view's own inflated children. The target
 * field doubles as a guard: unbind nulls it first, so a second unbind throws.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class LatestTopView_ViewBinding implements Unbinder {
  private LatestTopView target;

  @UiThread
  public LatestTopView_ViewBinding(LatestTopView target) {
    // The target itself is the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public LatestTopView_ViewBinding(LatestTopView target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the ID is missing or the view is not
    // a TextView, so the layout and the fields must stay in step.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.pub_title, "field 'mTxtTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.pub_time, "field 'mSubTitle'", TextView.class);
    target.mTxtPer = Utils.findRequiredViewAsType(source, R.id.txt_personcnt_title, "field 'mTxtPer'", TextView.class);
    target.mTxtPerTips = Utils.findRequiredViewAsType(source, R.id.txt_personcnt_tips, "field 'mTxtPerTips'", TextView.class);
    target.mTxtAmt = Utils.findRequiredViewAsType(source, R.id.txt_amt_title, "field 'mTxtAmt'", TextView.class);
    target.mTxtAmtTips = Utils.findRequiredViewAsType(source, R.id.txt_amt_tips, "field 'mTxtAmtTips'", TextView.class);
    target.mTxtPerTotal = Utils.findRequiredViewAsType(source, R.id.txt_person_total_title, "field 'mTxtPerTotal'", TextView.class);
    target.mTxtPerTotalTips = Utils.findRequiredViewAsType(source, R.id.txt_person_total_tips, "field 'mTxtPerTotalTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a repeated call hits the null
    // check and throws instead of running again.
    LatestTopView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, the view's fields are null, so setInfo must not be called on it again.
    target.mTxtTitle = null;
    target.mSubTitle = null;
    target.mTxtPer = null;
    target.mTxtPerTips = null;
    target.mTxtAmt = null;
    target.mTxtAmtTips = null;
    target.mTxtPerTotal = null;
    target.mTxtPerTotalTips = null;
  }
}
