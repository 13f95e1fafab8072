/*
 * Finds PubMemSurveyView's content text view by id and stores it in the target's field; unbind
 * sets that field back to null and throws if it is called a second time.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubMemSurveyView_ViewBinding implements Unbinder {
  private PubMemSurveyView target;

  @UiThread
  public PubMemSurveyView_ViewBinding(PubMemSurveyView target) {
    this(target, target);
  }

  @UiThread
  public PubMemSurveyView_ViewBinding(PubMemSurveyView target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is not a TextView.
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.pub_mem_sur_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMemSurveyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;
  }
}
