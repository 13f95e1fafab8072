/*
 * Found by ButterKnife.bind from MedicalRecCourseViewHolder's constructor. It assigns the three
 * course views by id and sets them back to null on unbind.
 */
package com.fendetor.main.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.main.views.MedicalRecProView;
import com.fendetor.rock.R;

public class MedicalRecCourseViewHolder_ViewBinding implements Unbinder {
  private MedicalRecCourseViewHolder target;

  @UiThread
  public MedicalRecCourseViewHolder_ViewBinding(MedicalRecCourseViewHolder target, View source) {
    this.target = target;

    // The required lookups fail immediately if an id is absent or belongs to a view that is not a
    // MedicalRecProView.
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.medicalhome_course_first, "field 'mFirst'", MedicalRecProView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.medicalhome_course_second, "field 'mSecond'", MedicalRecProView.class);
    target.mThird = Utils.findRequiredViewAsType(source, R.id.medicalhome_course_third, "field 'mThird'", MedicalRecProView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecCourseViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirst = null;
    target.mSecond = null;
    target.mThird = null;
  }
}
