/*
 * Fills MyInfoOrderView's mRelaMain from the inflated layout and clears it on unbind. The
 * one-argument constructor searches the view itself. The lookup throws if rela_main is absent or
 * is not a RelativeLayout, and unbinding twice throws.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MyInfoOrderView_ViewBinding implements Unbinder {
  private MyInfoOrderView target;

  @UiThread
  public MyInfoOrderView_ViewBinding(MyInfoOrderView target) {
    this(target, target);
  }

  @UiThread
  public MyInfoOrderView_ViewBinding(MyInfoOrderView target, View source) {
    this.target = target;

    target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.rela_main, "field 'mRelaMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaMain = null;
  }
}
