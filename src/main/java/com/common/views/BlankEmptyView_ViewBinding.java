/*
 * Binds the parts of a BlankEmptyView by id. Its main layout, progress row, network error image
 * and error text go into the view's fields. Taps on the error image reach onItemClick through a
 * listener that filters rapid repeats. unbind nulls all four fields and removes that listener, and
 * a second unbind throws.
 */
package com.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class BlankEmptyView_ViewBinding implements Unbinder {
  private BlankEmptyView target;

  private View netErrorClickView;

  @UiThread
  public BlankEmptyView_ViewBinding(BlankEmptyView target) {
    // Searches within the view itself, so its children must exist before this runs.
    this(target, target);
  }

  @UiThread
  public BlankEmptyView_ViewBinding(BlankEmptyView target, View source) {
    this.target = target;

    target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.emptyview_rela, "field 'mRelaMain'", RelativeLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    View view;
    // The error image is both a field and the click source, so one lookup serves both, and the
    // found view is kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.neterror_img, "field 'netErrorImg' and method 'onItemClick'");
    target.netErrorImg = Utils.castView(view, R.id.neterror_img, "field 'netErrorImg'", ImageView.class);
    netErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.netErrorTxt = Utils.findRequiredViewAsType(source, R.id.neterror_text, "field 'netErrorTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaMain = null;
    target.llProgress = null;
    target.netErrorImg = null;
    target.netErrorTxt = null;

    // The listener is cleared through the kept reference, since target.netErrorImg has already
    // been set to null above.
    netErrorClickView.setOnClickListener(null);
    netErrorClickView = null;
  }
}
