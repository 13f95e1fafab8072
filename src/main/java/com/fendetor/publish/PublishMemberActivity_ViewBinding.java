/*
 * Binds the eight views of PublishMemberActivity by their layout ids into its fields and clears
 * them again on unbind. Binding looks up each id in the given root view, or in the window's decor
 * view when only the activity is given, and checks each view's type. After unbind the activity's
 * view fields are null, so they must not be used once the activity has been unbound.
 */
package com.fendetor.publish;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendetor.publish.views.PubMemOverView;
import com.fendetor.publish.views.PubMemReleInfo;
import com.fendetor.publish.views.PubMemResultView;
import com.fendetor.publish.views.PubMemTopView;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;

public class PublishMemberActivity_ViewBinding implements Unbinder {
  private PublishMemberActivity target;

  @UiThread
  public PublishMemberActivity_ViewBinding(PublishMemberActivity target) {
    // The whole window is searched, so every id must be somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMemberActivity_ViewBinding(PublishMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // field name appears in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.publish_member_header, "field 'mHeader'", MutualHeader.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.publish_member_scroll, "field 'mScrollView'", ScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.publish_member_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.pub_mem_topview, "field 'mTopView'", PubMemTopView.class);
    target.mPubResultView = Utils.findRequiredViewAsType(source, R.id.pub_mem_resultview, "field 'mPubResultView'", PubMemResultView.class);
    target.mPubOverView = Utils.findRequiredViewAsType(source, R.id.pub_mem_overview, "field 'mPubOverView'", PubMemOverView.class);
    target.mRelaInfo = Utils.findRequiredViewAsType(source, R.id.pub_mem_relainfo, "field 'mRelaInfo'", PubMemReleInfo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMemberActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mScrollView = null;
    target.mEmptyView = null;
    target.refreshLayout = null;
    target.mTopView = null;
    target.mPubResultView = null;
    target.mPubOverView = null;
    target.mRelaInfo = null;
  }
}
