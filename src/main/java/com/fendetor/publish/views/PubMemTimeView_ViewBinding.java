/*
 * Connects PubMemTimeView's four date text views to its fields by id in the constructor and sets
 * them back to null in unbind. The target is held here so unbind can clear its fields and refuse a
 * second call.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubMemTimeView_ViewBinding implements Unbinder {
  private PubMemTimeView target;

  @UiThread
  public PubMemTimeView_ViewBinding(PubMemTimeView target) {
    // The one-argument form searches the target's own hierarchy, where PubMemTimeView inflates its
    // layout.
    this(target, target);
  }

  @UiThread
  public PubMemTimeView_ViewBinding(PubMemTimeView target, View source) {
    this.target = target;

    // Each lookup throws with its quoted field name if the id is absent or the view is not a
    // TextView.
    target.mTxtPubTime = Utils.findRequiredViewAsType(source, R.id.pub_time_pubtime, "field 'mTxtPubTime'", TextView.class);
    target.mTxtJoinTime = Utils.findRequiredViewAsType(source, R.id.pub_time_jointime, "field 'mTxtJoinTime'", TextView.class);
    target.mTxtEffectTime = Utils.findRequiredViewAsType(source, R.id.pub_time_effectime, "field 'mTxtEffectTime'", TextView.class);
    target.mTxtPayTime = Utils.findRequiredViewAsType(source, R.id.pub_time_pay, "field 'mTxtPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMemTimeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPubTime = null;
    target.mTxtJoinTime = null;
    target.mTxtEffectTime = null;
    target.mTxtPayTime = null;
  }
}
