/*
 * Looks up the PhotoView and BlankEmptyView inside a PicScanItemView by id and stores them in its
 * fields. unbind sets them back to null and throws if called a second time.
 */
package com.common.pic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.common.views.BlankEmptyView;
import com.fendetor.rock.R;

public class PicScanItemView_ViewBinding implements Unbinder {
  private PicScanItemView target;

  @UiThread
  public PicScanItemView_ViewBinding(PicScanItemView target) {
    // The view itself is the search root, so its layout must already be inflated into it, as init
    // does before binding.
    this(target, target);
  }

  @UiThread
  public PicScanItemView_ViewBinding(PicScanItemView target, View source) {
    this.target = target;

    target.mImgView = Utils.findRequiredViewAsType(source, R.id.pic_scane_imgview, "field 'mImgView'", PhotoView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ablum_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicScanItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
    target.mEmptyView = null;
  }
}
