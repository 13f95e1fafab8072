/*
 * Assigns the four annotated view fields of a MedicalRecProView from its inflated layout and
 * clears them on unbind; no click handlers are bound.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MedicalRecProView_ViewBinding implements Unbinder {
  private MedicalRecProView target;

  @UiThread
  public MedicalRecProView_ViewBinding(MedicalRecProView target) {
    // The view inflates into itself, so it is both the target and the lookup source.
    this(target, target);
  }

  @UiThread
  public MedicalRecProView_ViewBinding(MedicalRecProView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent or the
    // view is of another type, so the layout must contain all four views.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.medicalhome_recpro_imgview, "field 'imgLogo'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.medicalhome_recpro_title, "field 'mTxtTitle'", TextView.class);
    target.mPriceLatest = Utils.findRequiredViewAsType(source, R.id.medicalhome_prize_latest, "field 'mPriceLatest'", TextView.class);
    target.mPriceOld = Utils.findRequiredViewAsType(source, R.id.medicalhome_prize_old, "field 'mPriceOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecProView target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.mTxtTitle = null;
    target.mPriceLatest = null;
    target.mPriceOld = null;
  }
}
