/*
 * Connects MyInfoImgBannerView's two fields to its inflated child views and clears them again. The
 * one-argument constructor searches the view itself, because init inflates the layout into it.
 * Each lookup throws if rela_item or img_banner is absent or has the wrong type.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MyInfoImgBannerView_ViewBinding implements Unbinder {
  private MyInfoImgBannerView target;

  @UiThread
  public MyInfoImgBannerView_ViewBinding(MyInfoImgBannerView target) {
    this(target, target);
  }

  @UiThread
  public MyInfoImgBannerView_ViewBinding(MyInfoImgBannerView target, View source) {
    this.target = target;

    target.mRelaItem = Utils.findRequiredViewAsType(source, R.id.rela_item, "field 'mRelaItem'", RelativeLayout.class);
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mImgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoImgBannerView target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaItem = null;
    target.mImgView = null;
  }
}
