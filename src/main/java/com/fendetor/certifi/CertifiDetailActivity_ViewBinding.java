/*
 * Binds the sub-header, pager and empty view fields of CertifiDetailActivity by their layout ids,
 * and findRequiredViewAsType fails if a view is missing or has the wrong type. The one-argument
 * constructor searches from the activity window's decor view. unbind clears the three fields
 * again.
 */
package com.fendetor.certifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.fendetor.certifi.views.CertifiSubHeader;
import com.fendetor.rock.R;

public class CertifiDetailActivity_ViewBinding implements Unbinder {
  private CertifiDetailActivity target;

  @UiThread
  public CertifiDetailActivity_ViewBinding(CertifiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifiDetailActivity_ViewBinding(CertifiDetailActivity target, View source) {
    this.target = target;

    target.subHeader = Utils.findRequiredViewAsType(source, R.id.ceritifi_subheader, "field 'subHeader'", CertifiSubHeader.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.cerifi_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subHeader = null;
    target.mViewPager = null;
    target.mEmptyView = null;
  }
}
