/*
 * Assigns MyInfoLinearView's reward and invitation fields from its inflated layout and nulls them
 * on unbind. The one-argument constructor looks inside the view itself. Each lookup throws if
 * rela_reward or rela_invitation is absent or is not a RelativeLayout.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MyInfoLinearView_ViewBinding implements Unbinder {
  private MyInfoLinearView target;

  @UiThread
  public MyInfoLinearView_ViewBinding(MyInfoLinearView target) {
    this(target, target);
  }

  @UiThread
  public MyInfoLinearView_ViewBinding(MyInfoLinearView target, View source) {
    this.target = target;

    target.mRelaReward = Utils.findRequiredViewAsType(source, R.id.rela_reward, "field 'mRelaReward'", RelativeLayout.class);
    target.mRelaInvitation = Utils.findRequiredViewAsType(source, R.id.rela_invitation, "field 'mRelaInvitation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoLinearView target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaReward = null;
    target.mRelaInvitation = null;
  }
}
