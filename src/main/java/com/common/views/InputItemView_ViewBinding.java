/*
 * Fills InputItemView's five view fields by looking up their ids under source, and unbind sets the
 * same fields back to null. The findRequired lookups throw when an id is missing or has the wrong
 * view type.
 */
package com.common.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class InputItemView_ViewBinding implements Unbinder {
  private InputItemView target;

  @UiThread
  public InputItemView_ViewBinding(InputItemView target) {
    // The view itself is used as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public InputItemView_ViewBinding(InputItemView target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'mTxtTitle'", TextView.class);
    target.mEditTxt = Utils.findRequiredViewAsType(source, R.id.input_editTxt, "field 'mEditTxt'", EditText.class);
    target.mTxtVerifyCode = Utils.findRequiredViewAsType(source, R.id.input_txtview_verify, "field 'mTxtVerifyCode'", TextView.class);
    target.mViewLineRight = Utils.findRequiredView(source, R.id.input_line_right, "field 'mViewLineRight'");
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputItemView target = this.target;
    // Unbinding works only once: a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mEditTxt = null;
    target.mTxtVerifyCode = null;
    target.mViewLineRight = null;
    target.mLineBottom = null;
  }
}
