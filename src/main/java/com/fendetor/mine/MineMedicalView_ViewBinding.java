/*
 * Connects a MineMedicalView to its layout. For each bound field it finds the view by id under the
 * source root and assigns it. For the three card buttons and the tips view it also installs a
 * debouncing click listener that calls the target's onItemClick with the tapped view, and
 * onItemClick tells the views apart by id. unbind clears every field and listener and can be
 * called only once.
 */
package com.fendetor.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineMedicalView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and any later unbind throws.
   */
  private MineMedicalView target;

  /**
   * These four fields keep the views that got listeners so unbind can remove them; the target has
   * no field for the tips view, so it is reachable only through one of these.
   */
  private View view7f080253;

  private View view7f080286;

  private View view7f08025b;

  private View view7f08028a;

  @UiThread
  public MineMedicalView_ViewBinding(MineMedicalView target) {
    // MineMedicalView inflates its layout into itself before calling ButterKnife.bind, so its
    // children are found under the target itself.
    this(target, target);
  }

  @UiThread
  public MineMedicalView_ViewBinding(final MineMedicalView target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.mine_treat_icon, "field 'imgLogo'", ImageView.class);
    target.mTxtMedicalTitle = Utils.findRequiredViewAsType(source, R.id.mine_treat_card_title, "field 'mTxtMedicalTitle'", TextView.class);
    target.mTxtMedicalDesc = Utils.findRequiredViewAsType(source, R.id.mine_treat_card_desc, "field 'mTxtMedicalDesc'", TextView.class);
    // If the id is absent, findRequiredView fails with an exception naming both the field and
    // onItemClick; castView then checks that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.mine_treat_btn, "field 'mTxtMedicalBtn' and method 'onItemClick'");
    target.mTxtMedicalBtn = Utils.castView(view, R.id.mine_treat_btn, "field 'mTxtMedicalBtn'", TextView.class);
    view7f08028a = view;
    // Each listener passes the clicked view itself, so onItemClick receives a view whose id
    // matches one of its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mTxtMedicalName = Utils.findRequiredViewAsType(source, R.id.mine_treat_card_name, "field 'mTxtMedicalName'", TextView.class);
    target.mDoctorTxtTitle = Utils.findRequiredViewAsType(source, R.id.mine_doctor_title, "field 'mDoctorTxtTitle'", TextView.class);
    target.mDoctorTxtDesc = Utils.findRequiredViewAsType(source, R.id.mine_doctor_desc, "field 'mDoctorTxtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_doctor_btn, "field 'mDoctorTxtBtn' and method 'onItemClick'");
    target.mDoctorTxtBtn = Utils.castView(view, R.id.mine_doctor_btn, "field 'mDoctorTxtBtn'", TextView.class);
    view7f080253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });

    target.mExameTxtTitle = Utils.findRequiredViewAsType(source, R.id.mine_doctor_set, "field 'mExameTxtTitle'", TextView.class);
    target.mExameTxtDesc = Utils.findRequiredViewAsType(source, R.id.mine_doctor_set_desc, "field 'mExameTxtDesc'", TextView.class);
    target.mExameTxtAmt = Utils.findRequiredViewAsType(source, R.id.mine_doctor_amt, "field 'mExameTxtAmt'", TextView.class);
    target.mExameTxtAmtUnit = Utils.findRequiredViewAsType(source, R.id.mine_doctor_amt_unit, "field 'mExameTxtAmtUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_exam_btn, "field 'mExameBtn' and method 'onItemClick'");
    target.mExameBtn = Utils.castView(view, R.id.mine_exam_btn, "field 'mExameBtn'", TextView.class);
    view7f08025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The tips view is looked up only to receive a listener; onItemClick reports its taps with a
    // null entity.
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
    MineMedicalView target = this.target;
    // Guards against a second unbind, which would otherwise call methods on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.mTxtMedicalTitle = null;
    target.mTxtMedicalDesc = null;
    target.mTxtMedicalBtn = null;
    target.mTxtMedicalName = null;
    target.mDoctorTxtTitle = null;
    target.mDoctorTxtDesc = null;
    target.mDoctorTxtBtn = null;
    target.mExameTxtTitle = null;
    target.mExameTxtDesc = null;
    target.mExameTxtAmt = null;
    target.mExameTxtAmtUnit = null;
    target.mExameBtn = null;

    // Detaching the listeners stops the views from keeping the target alive through the anonymous
    // listener objects.
    view7f08028a.setOnClickListener(null);
    view7f08028a = null;
    view7f080253.setOnClickListener(null);
    view7f080253 = null;
    view7f08025b.setOnClickListener(null);
    view7f08025b = null;
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
  }
}
