/*
 * Fills the fragment's nine view fields from the inflated layout by ID and clears them again. The
 * constructor looks up each view with findRequiredViewAsType, which fails if an ID is missing or
 * has the wrong type. unbind nulls the same fields and can run only once, because it drops its
 * target reference and a second call throws.
 */
package com.fendetor.certifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendetor.certifi.views.CertifiAdvanceBarView;
import com.fendetor.certifi.views.CertifiBtnArea;
import com.fendetor.certifi.views.CertifiCardView;
import com.fendetor.certifi.views.CertifiDetailItemView;
import com.fendetor.rock.R;

/**
 * Holds the target only between construction and unbind. A null target is what marks the bindings
 * as cleared.
 */
public class CertifiDetailFragment_ViewBinding implements Unbinder {
  private CertifiDetailFragment target;

  @UiThread
  public CertifiDetailFragment_ViewBinding(CertifiDetailFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ceritifi_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.mCertiCardView = Utils.findRequiredViewAsType(source, R.id.certi_cardivew, "field 'mCertiCardView'", CertifiCardView.class);
    target.mBtnArea = Utils.findRequiredViewAsType(source, R.id.certiti_btn_area, "field 'mBtnArea'", CertifiBtnArea.class);
    target.certiItemViewRepay = Utils.findRequiredViewAsType(source, R.id.certifi_repay, "field 'certiItemViewRepay'", CertifiDetailItemView.class);
    target.certifiItemViewQuit = Utils.findRequiredViewAsType(source, R.id.certifi_quit, "field 'certifiItemViewQuit'", CertifiDetailItemView.class);
    target.certifiItemTreatCard = Utils.findRequiredViewAsType(source, R.id.certifi_treatcard, "field 'certifiItemTreatCard'", CertifiDetailItemView.class);
    target.certifiItemInvite = Utils.findRequiredViewAsType(source, R.id.certifi_invite, "field 'certifiItemInvite'", CertifiDetailItemView.class);
    target.certifiAdvanceBarView = Utils.findRequiredViewAsType(source, R.id.certifi_advancebar, "field 'certifiAdvanceBarView'", CertifiAdvanceBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target first so a repeated unbind hits the check above. Then the fields are nulled
    // so the fragment no longer references the layout's views.
    this.target = null;

    target.refreshLayout = null;
    target.mEmptyView = null;
    target.mCertiCardView = null;
    target.mBtnArea = null;
    target.certiItemViewRepay = null;
    target.certifiItemViewQuit = null;
    target.certifiItemTreatCard = null;
    target.certifiItemInvite = null;
    target.certifiAdvanceBarView = null;
  }
}
