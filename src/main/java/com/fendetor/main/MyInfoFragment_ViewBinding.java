/*
 * Connects MyInfoFragment's five view fields to the views with matching ids in the given layout
 * view, and clears them again on unbind.
 */
package com.fendetor.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.main.views.MyInfoGridView;
import com.fendetor.main.views.MyInfoHeaderView;
import com.fendetor.main.views.MyInfoImgBannerView;
import com.fendetor.main.views.MyInfoLinearView;
import com.fendetor.main.views.MyInfoOrderView;
import com.fendetor.rock.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  private MyInfoFragment target;

  @UiThread
  public MyInfoFragment_ViewBinding(MyInfoFragment target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MyInfoHeaderView.class);
    target.mInfoOrderView = Utils.findRequiredViewAsType(source, R.id.myinfo_order, "field 'mInfoOrderView'", MyInfoOrderView.class);
    target.mMyInfoGridView = Utils.findRequiredViewAsType(source, R.id.myinfo_gridview, "field 'mMyInfoGridView'", MyInfoGridView.class);
    target.mBannerInfo = Utils.findRequiredViewAsType(source, R.id.myinfo_banner_imgview, "field 'mBannerInfo'", MyInfoImgBannerView.class);
    target.mLinearView = Utils.findRequiredViewAsType(source, R.id.myinfo_linearview, "field 'mLinearView'", MyInfoLinearView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // target is cleared before the fields so the release happens once; a second unbind call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mInfoOrderView = null;
    target.mMyInfoGridView = null;
    target.mBannerInfo = null;
    target.mLinearView = null;
  }
}
