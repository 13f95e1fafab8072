/*
 * Looks up each view that a MineFragment needs by resource id in its inflated layout and assigns
 * it to the fragment's matching field, then clears those fields again on unbind. The constructor
 * must run on the UI thread before the fragment reads any of these fields. Unbinding works only
 * once, because the first call nulls the stored target.
 */
package com.fendetor.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendetor.mine.MineBannerView;
import com.fendetor.mine.MineHeaderView;
import com.fendetor.mine.MineInsurView;
import com.fendetor.mine.MineMedicalView;
import com.fendetor.mine.MineMoreView;
import com.fendetor.mine.MineMutualView;
import com.fendetor.mine.views.MineBarView;
import com.fendetor.publish.views.PubKFItemView;
import com.fendetor.rock.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, so the layout must contain all ten ids. The quoted string names the field in that
    // error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mMineHeader = Utils.findRequiredViewAsType(source, R.id.mine_header, "field 'mMineHeader'", MineHeaderView.class);
    target.mMineMutual = Utils.findRequiredViewAsType(source, R.id.mine_mutual, "field 'mMineMutual'", MineMutualView.class);
    target.mMineMoreView = Utils.findRequiredViewAsType(source, R.id.mine_more, "field 'mMineMoreView'", MineMoreView.class);
    target.mMineBarView = Utils.findRequiredViewAsType(source, R.id.mine_barview, "field 'mMineBarView'", MineBarView.class);
    target.mMineInsurView = Utils.findRequiredViewAsType(source, R.id.mine_insurance, "field 'mMineInsurView'", MineInsurView.class);
    target.mMineMedicalView = Utils.findRequiredViewAsType(source, R.id.mine_medical, "field 'mMineMedicalView'", MineMedicalView.class);
    target.mMineBannerView = Utils.findRequiredViewAsType(source, R.id.mine_bannerview, "field 'mMineBannerView'", MineBannerView.class);
    target.mPubKFItemView = Utils.findRequiredViewAsType(source, R.id.mine_kf, "field 'mPubKFItemView'", PubKFItemView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mine_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // second call hits the guard and throws instead of silently repeating.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mMineHeader = null;
    target.mMineMutual = null;
    target.mMineMoreView = null;
    target.mMineBarView = null;
    target.mMineInsurView = null;
    target.mMineMedicalView = null;
    target.mMineBannerView = null;
    target.mPubKFItemView = null;
    target.mEmptyView = null;
  }
}
