/*
 * Binds the three child views of HomeJoinMutualShowReasonView and releases them again. The
 * constructor looks up each view by id inside the source hierarchy and writes it straight into the
 * target's package-visible fields. unbind nulls those fields so the view's children can be
 * released. The one-argument form uses the target itself as the root to search.
 */
package com.fendetor.main.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.widget.TableView;

public class HomeJoinMutualShowReasonView_ViewBinding implements Unbinder {
  private HomeJoinMutualShowReasonView target;

  @UiThread
  public HomeJoinMutualShowReasonView_ViewBinding(HomeJoinMutualShowReasonView target) {
    this(target, target);
  }

  @UiThread
  public HomeJoinMutualShowReasonView_ViewBinding(HomeJoinMutualShowReasonView target,
      View source) {
    // Kept so that unbind can reach the fields later; a null here marks the bindings as already
    // released.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // another type.
    target.recycleMutualReason = Utils.findRequiredViewAsType(source, R.id.recycle_mutual_reason, "field 'recycleMutualReason'", RecyclerView.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'tableView'", TableView.class);
    target.tvTitleThird = Utils.findRequiredViewAsType(source, R.id.tv_title_third, "field 'tvTitleThird'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJoinMutualShowReasonView target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleMutualReason = null;
    target.tableView = null;
    target.tvTitleThird = null;
  }
}
