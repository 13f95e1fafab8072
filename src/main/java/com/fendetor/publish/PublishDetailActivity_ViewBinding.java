/*
 * ButterKnife binding for the publish detail screen: it looks up the header, empty view, refresh
 * layout, list and sticky sub-header in a source view and assigns them to the activity's fields.
 * There are no click bindings, so unbind only nulls those fields; it may run once, and a second
 * call throws.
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
import com.fendetor.publish.views.PubDetailSubHeader;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;

public class PublishDetailActivity_ViewBinding implements Unbinder {
  private PublishDetailActivity target;

  @UiThread
  public PublishDetailActivity_ViewBinding(PublishDetailActivity target) {
    // The default source is the window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDetailActivity_ViewBinding(PublishDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.msgpage_header, "field 'mHeader'", MutualHeader.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.msgpage_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mSubHeader = Utils.findRequiredViewAsType(source, R.id.pub_detail_subheader, "field 'mSubHeader'", PubDetailSubHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDetailActivity target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mEmptyView = null;
    target.refreshLayout = null;
    target.mRecyleView = null;
    target.mSubHeader = null;
  }
}
