/*
 * Fills the three bound view fields of GuideItemViewV2 from its inflated views and clears them
 * again on unbind. The one-argument constructor searches the view itself. Each lookup throws if
 * the id is missing, and the title lookup also throws if that view is not a TextView.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class GuideItemViewV2_ViewBinding implements Unbinder {
  private GuideItemViewV2 target;

  @UiThread
  public GuideItemViewV2_ViewBinding(GuideItemViewV2 target) {
    this(target, target);
  }

  @UiThread
  public GuideItemViewV2_ViewBinding(GuideItemViewV2 target, View vv) {
    this.target = target;

    target.mViewTop = Utils.findRequiredView(vv, R.id.line_top, "field 'mViewTop'");
    target.mViewBottom = Utils.findRequiredView(vv, R.id.line_bottom, "field 'mViewBottom'");
    target.mTxtTitle = Utils.findRequiredViewAsType(vv, R.id.guide_txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideItemViewV2 target = this.target;
    // Unbind works once: target is nulled right after this check, so a second call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTop = null;
    target.mViewBottom = null;
    target.mTxtTitle = null;
  }
}
