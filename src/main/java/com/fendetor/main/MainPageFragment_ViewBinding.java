/*
 * Binds views from a MainPageFragment's inflated layout to its fields by resource id, and clears
 * them again on unbind. The constructor must run on the UI thread with the inflated root as
 * source. unbind nulls the stored target first, so each binding can be cleared only once and a
 * second call throws.
 */
package com.fendetor.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendetor.main.views.HorizontalBtnView;
import com.fendetor.rock.R;

public class MainPageFragment_ViewBinding implements Unbinder {
  private MainPageFragment target;

  @UiThread
  public MainPageFragment_ViewBinding(MainPageFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source; the AsType variants
    // also cast the view to the given class.
    target.titleBar = Utils.findRequiredView(source, R.id.home_title_bar, "field 'titleBar'");
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.msgpage_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.mHoriBtnView = Utils.findRequiredViewAsType(source, R.id.horizon_btnview, "field 'mHoriBtnView'", HorizontalBtnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above
    // instead of running twice.
    this.target = null;

    target.titleBar = null;
    target.tvHomeTitle = null;
    target.refreshLayout = null;
    target.mRecyleView = null;
    target.mEmptyView = null;
    target.mHoriBtnView = null;
  }
}
