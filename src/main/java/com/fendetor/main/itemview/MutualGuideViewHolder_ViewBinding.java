/*
 * ButterKnife.bind in MutualGuideViewHolder finds this class by name. Its constructor fills the
 * four step views by id, and unbind clears them, allowing only one unbind per binding.
 */
package com.fendetor.main.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.main.views.GuideItemView;
import com.fendetor.rock.R;

public class MutualGuideViewHolder_ViewBinding implements Unbinder {
  private MutualGuideViewHolder target;

  @UiThread
  public MutualGuideViewHolder_ViewBinding(MutualGuideViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not a GuideItemView, so a
    // layout change shows up when the holder is built rather than in setMsg.
    target.itemStepFrist = Utils.findRequiredViewAsType(source, R.id.guide_step1, "field 'itemStepFrist'", GuideItemView.class);
    target.itemStepSecond = Utils.findRequiredViewAsType(source, R.id.guide_step2, "field 'itemStepSecond'", GuideItemView.class);
    target.itemStepThird = Utils.findRequiredViewAsType(source, R.id.guide_step3, "field 'itemStepThird'", GuideItemView.class);
    target.itemStepForth = Utils.findRequiredViewAsType(source, R.id.guide_step4, "field 'itemStepForth'", GuideItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualGuideViewHolder target = this.target;
    // target is cleared before the fields, so any second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemStepFrist = null;
    target.itemStepSecond = null;
    target.itemStepThird = null;
    target.itemStepForth = null;
  }
}
