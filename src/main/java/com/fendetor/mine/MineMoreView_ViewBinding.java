/*
 * Binds MineMoreView's single RecyclerView field by id under the source root and clears it in
 * unbind, which throws if called a second time.
 */
package com.fendetor.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineMoreView_ViewBinding implements Unbinder {
  private MineMoreView target;

  @UiThread
  public MineMoreView_ViewBinding(MineMoreView target) {
    this(target, target);
  }

  @UiThread
  public MineMoreView_ViewBinding(MineMoreView target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or the view found is not a
    // RecyclerView.
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.mine_more_recyleview, "field 'mRecyleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleView = null;
  }
}
