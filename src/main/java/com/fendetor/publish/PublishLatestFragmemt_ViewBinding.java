/*
 * Connects the six view fields of PublishLatestFragmemt to the views in its inflated layout, and
 * disconnects them again. The constructor finds each view by its id and checks its type, so a
 * missing or wrongly typed view fails at bind time. unbind nulls every field, and nothing else in
 * the fragment's views can be used after that.
 */
package com.fendetor.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendetor.publish.views.LatestTopView;
import com.fendetor.publish.views.PubBottomView;
import com.fendetor.publish.views.PubKFItemView;
import com.fendetor.publish.views.PubMiddleView;
import com.fendetor.rock.R;

public class PublishLatestFragmemt_ViewBinding implements Unbinder {
  private PublishLatestFragmemt target;

  @UiThread
  public PublishLatestFragmemt_ViewBinding(PublishLatestFragmemt target, View source) {
    this.target = target;

    // Each lookup names the field it fills, so a failed lookup points to the field at fault.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.pub_topview, "field 'mTopView'", LatestTopView.class);
    target.mPubMidView = Utils.findRequiredViewAsType(source, R.id.pub_midview, "field 'mPubMidView'", PubMiddleView.class);
    target.mPubBottomView = Utils.findRequiredViewAsType(source, R.id.pub_bottom, "field 'mPubBottomView'", PubBottomView.class);
    target.mPubKFView = Utils.findRequiredViewAsType(source, R.id.pub_kf, "field 'mPubKFView'", PubKFItemView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.pub_latest_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLatestFragmemt target = this.target;
    // Target is cleared on the first call, so unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mTopView = null;
    target.mPubMidView = null;
    target.mPubBottomView = null;
    target.mPubKFView = null;
    target.mEmptyView = null;
  }
}
