/*
 * Binds AgeSelectDialog's two buttons and its wheel from a root view, and sends taps on both
 * buttons to the same onItemClick, which tells them apart by view id. unbind nulls the fields,
 * detaches both listeners and throws if called a second time.
 */
package com.fendetor.auth.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.views.wheelview.WheelView;
import com.fendetor.rock.R;

public class AgeSelectDialog_ViewBinding implements Unbinder {
  private AgeSelectDialog target;

  /**
   * Button views are kept apart from the target's fields so their listeners can still be removed
   * after those fields are cleared.
   */
  private View cancleClickView;
  private View cfgClickView;

  @UiThread
  public AgeSelectDialog_ViewBinding(AgeSelectDialog target) {
    // Searches the dialog window's decor view, so it finds the views only once content has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgeSelectDialog_ViewBinding(final AgeSelectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.auth_dialog_cancle, "field 'mTxtCancle' and method 'onItemClick'");
    target.mTxtCancle = Utils.castView(view, R.id.auth_dialog_cancle, "field 'mTxtCancle'", TextView.class);
    cancleClickView = view;
    // Debounced, so a rapid double tap delivers a single onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_dialog_cfg, "field 'mTxtComplete' and method 'onItemClick'");
    target.mTxtComplete = Utils.castView(view, R.id.auth_dialog_cfg, "field 'mTxtComplete'", TextView.class);
    cfgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.auth_age_wheelview, "field 'mWheelView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCancle = null;
    target.mTxtComplete = null;
    target.mWheelView = null;

    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
    cfgClickView.setOnClickListener(null);
    cfgClickView = null;
  }
}
