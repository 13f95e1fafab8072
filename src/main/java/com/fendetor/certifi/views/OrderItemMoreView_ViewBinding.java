/*
 * Binds the seven fields of an OrderItemMoreView to its layout views by id, checking each
 * TextView's type. It attaches no click handlers, because the view registers its own in init.
 * unbind nulls every field once and throws if it is called again.
 */
package com.fendetor.certifi.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class OrderItemMoreView_ViewBinding implements Unbinder {
  private OrderItemMoreView target;

  @UiThread
  public OrderItemMoreView_ViewBinding(OrderItemMoreView target) {
    this(target, target);
  }

  @UiThread
  public OrderItemMoreView_ViewBinding(OrderItemMoreView target, View source) {
    // Each lookup throws if the id is missing from source, so a layout that lacks any of these
    // views fails at bind time rather than later.
    this.target = target;

    target.mTxtSurplus = Utils.findRequiredViewAsType(source, R.id.txt_surplus, "field 'mTxtSurplus'", TextView.class);
    target.mTxtBtn = Utils.findRequiredViewAsType(source, R.id.txt_btn, "field 'mTxtBtn'", TextView.class);
    target.mTxtBirtday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mTxtBirtday'", TextView.class);
    target.mTxtTeacher = Utils.findRequiredViewAsType(source, R.id.txt_teacher, "field 'mTxtTeacher'", TextView.class);
    target.mTxtClaim = Utils.findRequiredViewAsType(source, R.id.txt_claim_multi, "field 'mTxtClaim'", TextView.class);
    target.mTxtAchiev = Utils.findRequiredViewAsType(source, R.id.txt_achiev, "field 'mTxtAchiev'", TextView.class);
    target.mDashLine = Utils.findRequiredView(source, R.id.dash_line, "field 'mDashLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemMoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat call fail at the check above.
    this.target = null;

    target.mTxtSurplus = null;
    target.mTxtBtn = null;
    target.mTxtBirtday = null;
    target.mTxtTeacher = null;
    target.mTxtClaim = null;
    target.mTxtAchiev = null;
    target.mDashLine = null;
  }
}
