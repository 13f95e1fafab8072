/*
 * Wires a PubMemOverView to its child views: the constructor finds four required views inside a
 * source view and stores them in the target's fields, and unbind sets those fields back to null.
 * The target reference kept here is what unbind checks, so each binding can be unbound only once.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubMemOverView_ViewBinding implements Unbinder {
  private PubMemOverView target;

  @UiThread
  public PubMemOverView_ViewBinding(PubMemOverView target) {
    // Uses the view itself as the lookup root, so all four ids must exist inside its own inflated
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public PubMemOverView_ViewBinding(PubMemOverView target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.pub_mem_overview_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtEventInfo = Utils.findRequiredViewAsType(source, R.id.pub_mem_overview_tips, "field 'mTxtEventInfo'", TextView.class);
    target.mTxtSurveyPro = Utils.findRequiredViewAsType(source, R.id.pub_mem_survey_process, "field 'mTxtSurveyPro'", TextView.class);
    target.mLinearInfo = Utils.findRequiredViewAsType(source, R.id.pub_mem_survey_pro, "field 'mLinearInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMemOverView target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtEventInfo = null;
    target.mTxtSurveyPro = null;
    target.mLinearInfo = null;
  }
}
