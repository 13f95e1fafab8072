/*
 * Binds the three text views of MedicalGuideItemViewHolder by id within the source view. No click
 * listeners are attached, so unbind only clears the fields.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MedicalGuideItemViewHolder_ViewBinding implements Unbinder {
  private MedicalGuideItemViewHolder target;

  @UiThread
  public MedicalGuideItemViewHolder_ViewBinding(MedicalGuideItemViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.medicalhome_guide_title, "field 'mTitle'", TextView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.medicalhome_guideitem_title, "field 'mItemTitle'", TextView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.medicalhome_guideitem_content, "field 'mItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalGuideItemViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mItemTitle = null;
    target.mItemContent = null;
  }
}
