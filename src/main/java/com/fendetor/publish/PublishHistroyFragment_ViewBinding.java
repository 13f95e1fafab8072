/*
 * Connects PublishHistroyFragment's three view fields to the views in its inflated layout, and
 * disconnects them. The constructor looks up each view by id and type, failing if a view is
 * missing. unbind nulls the fragment's fields.
 */
package com.fendetor.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendetor.rock.R;

public class PublishHistroyFragment_ViewBinding implements Unbinder {
  private PublishHistroyFragment target;

  @UiThread
  public PublishHistroyFragment_ViewBinding(PublishHistroyFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", BlankEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishHistroyFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyleView = null;
    target.mEmptyView = null;
  }
}
