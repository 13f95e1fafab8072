/*
 * Assigns the title field of HomeHeaderView from the view with id txt_title, requiring it to be a
 * TextView, and nulls the field again on unbind.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeHeaderView_ViewBinding implements Unbinder {
  private HomeHeaderView target;

  @UiThread
  public HomeHeaderView_ViewBinding(HomeHeaderView target) {
    this(target, target);
  }

  @UiThread
  public HomeHeaderView_ViewBinding(HomeHeaderView target, View vv) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(vv, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeaderView target = this.target;
    // Guards against unbinding twice; target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
  }
}
