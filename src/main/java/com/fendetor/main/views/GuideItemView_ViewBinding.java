/*
 * Looks up the two connector lines and two text views of GuideItemView by id, assigns them to its
 * fields, and sets the fields back to null on unbind. The one-argument constructor passes the view
 * as both target and search root, so its own inflated children are searched. A missing id, or a
 * title or tips view that is not a TextView, makes the lookup throw.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class GuideItemView_ViewBinding implements Unbinder {
  private GuideItemView target;

  @UiThread
  public GuideItemView_ViewBinding(GuideItemView target) {
    this(target, target);
  }

  @UiThread
  public GuideItemView_ViewBinding(GuideItemView target, View vv) {
    this.target = target;

    target.mLineLeft = Utils.findRequiredView(vv, R.id.line_left, "field 'mLineLeft'");
    target.mLineRight = Utils.findRequiredView(vv, R.id.line_right, "field 'mLineRight'");
    target.mTxtTitle = Utils.findRequiredViewAsType(vv, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(vv, R.id.txt_tips, "field 'mTxtTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideItemView target = this.target;
    // A repeat unbind fails fast, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineLeft = null;
    target.mLineRight = null;
    target.mTxtTitle = null;
    target.mTxtTips = null;
  }
}
