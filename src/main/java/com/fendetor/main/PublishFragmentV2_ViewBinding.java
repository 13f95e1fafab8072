/*
 * Connects the fragment's six view fields to views found by id under a root view, and clears them
 * again. The constructor looks each id up and casts it to the field's type, and the quoted string
 * names the field if a lookup fails. unbind may run once: it drops the target and nulls every
 * field, and a second call throws.
 */
package com.fendetor.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendetor.main.views.PubItemAmtView;
import com.fendetor.main.views.PubItemHisView;
import com.fendetor.main.views.PubItemLatestView;
import com.fendetor.publish.views.PubKFItemView;
import com.fendetor.rock.R;

public class PublishFragmentV2_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private PublishFragmentV2 target;

  @UiThread
  public PublishFragmentV2_ViewBinding(PublishFragmentV2 target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.publishv2_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mPubLatestView = Utils.findRequiredViewAsType(source, R.id.pub_latestview, "field 'mPubLatestView'", PubItemLatestView.class);
    target.mPubHisView = Utils.findRequiredViewAsType(source, R.id.pub_hisitemview, "field 'mPubHisView'", PubItemHisView.class);
    target.mPubAmtView = Utils.findRequiredViewAsType(source, R.id.pub_amtitemview, "field 'mPubAmtView'", PubItemAmtView.class);
    target.mKfItemView = Utils.findRequiredViewAsType(source, R.id.pub_kfview, "field 'mKfItemView'", PubKFItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated unbind call fails at the guard above.
    this.target = null;

    target.mEmptyView = null;
    target.refreshLayout = null;
    target.mPubLatestView = null;
    target.mPubHisView = null;
    target.mPubAmtView = null;
    target.mKfItemView = null;
  }
}
