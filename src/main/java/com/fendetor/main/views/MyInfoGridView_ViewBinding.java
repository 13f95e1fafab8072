/*
 * Assigns the grid field of a MyInfoGridView from its inflated layout and clears it again on
 * unbind.
 */
package com.fendetor.main.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.widget.NoScrollGridView;

public class MyInfoGridView_ViewBinding implements Unbinder {
  private MyInfoGridView target;

  @UiThread
  public MyInfoGridView_ViewBinding(MyInfoGridView target) {
    this(target, target);
  }

  @UiThread
  public MyInfoGridView_ViewBinding(MyInfoGridView target, View source) {
    this.target = target;

    // Throws an IllegalStateException if gridview is missing or is not a NoScrollGridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoGridView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
