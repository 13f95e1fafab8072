/*
 * Binds the header, refresh layout, empty view and RecyclerView of PublishRecordActivity by layout
 * id and nulls them on unbind.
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
import com.fendetor.views.MutualHeader;

public class PublishRecordActivity_ViewBinding implements Unbinder {
  private PublishRecordActivity target;

  @UiThread
  public PublishRecordActivity_ViewBinding(PublishRecordActivity target) {
    // Without an explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRecordActivity_ViewBinding(PublishRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.msgpage_header, "field 'mHeader'", MutualHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.msgpage_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRecordActivity target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.refreshLayout = null;
    target.mEmptyView = null;
    target.mRecyleView = null;
  }
}
