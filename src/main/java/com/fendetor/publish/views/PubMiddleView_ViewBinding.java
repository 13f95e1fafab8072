/*
 * Binds the two option labels and the nested sub header of PubMiddleView by id under a source
 * view, and nulls them on unbind. Each lookup is required and throws with the quoted field name if
 * the id is missing or of another type.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubMiddleView_ViewBinding implements Unbinder {
  private PubMiddleView target;

  @UiThread
  public PubMiddleView_ViewBinding(PubMiddleView target) {
    // The single-argument form searches the view's own tree.
    this(target, target);
  }

  @UiThread
  public PubMiddleView_ViewBinding(PubMiddleView target, View source) {
    this.target = target;

    target.mTxtToday = Utils.findRequiredViewAsType(source, R.id.mid_today, "field 'mTxtToday'", TextView.class);
    target.mTxtPre = Utils.findRequiredViewAsType(source, R.id.mid_pre, "field 'mTxtPre'", TextView.class);
    target.subHeader = Utils.findRequiredViewAsType(source, R.id.pub_mid_subheader, "field 'subHeader'", PubMidSubHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMiddleView target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtToday = null;
    target.mTxtPre = null;
    target.subHeader = null;
  }
}
