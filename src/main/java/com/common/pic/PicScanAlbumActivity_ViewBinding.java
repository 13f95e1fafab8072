/*
 * Connects PicScanAlbumActivity to its layout. The constructor looks up the pager and close button
 * by id, stores them in the activity's fields and routes close-button clicks to onImageCloseClick.
 * unbind clears those fields and the listener.
 */
package com.common.pic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PicScanAlbumActivity_ViewBinding implements Unbinder {
  private PicScanAlbumActivity target;

  private View imgCloseView;

  @UiThread
  public PicScanAlbumActivity_ViewBinding(PicScanAlbumActivity target) {
    // With no root view given, the search starts at the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicScanAlbumActivity_ViewBinding(final PicScanAlbumActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pic_scane_albume_viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // findRequiredView fails if the id is missing; the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.pic_scane_img_close, "field 'imgClose' and method 'onImageCloseClick'");
    target.imgClose = Utils.castView(view, R.id.pic_scane_img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling
    // onImageCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageCloseClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicScanAlbumActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
