/*
 * Finds the refresh layout, empty view and RecyclerView in MutualFragment's layout and assigns
 * them to its fields, then nulls them on unbind. A missing id or wrong view type makes the
 * constructor throw.
 */
package com.fendetor.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendetor.rock.R;

public class MutualFragment_ViewBinding implements Unbinder {
  private MutualFragment target;

  @UiThread
  public MutualFragment_ViewBinding(MutualFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.home_mutual_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mEmptyView = null;
    target.mRecyleView = null;
  }
}
