/*
 * Wires MainPageDialog's four view fields from a source view and routes clicks on the detail text
 * and close icon into onViewClick. It does this through DebouncingOnClickListener, which drops a
 * click that arrives too soon after another. unbind undoes the wiring and may run only once.
 */
package com.fendetor.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MainPageDialog_ViewBinding implements Unbinder {
  private MainPageDialog target;

  private View txtDetailView;
  private View imgClosedView;

  @UiThread
  public MainPageDialog_ViewBinding(MainPageDialog target) {
    // Without an explicit source, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPageDialog_ViewBinding(final MainPageDialog target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    View view;
    // Each view id must exist in source, or findRequiredView throws with the quoted field name in
    // its message.
    view = Utils.findRequiredView(source, R.id.txt_detail, "field 'mTxtDetail' and method 'onViewClick'");
    target.mTxtDetail = Utils.castView(view, R.id.txt_detail, "field 'mTxtDetail'", TextView.class);
    // Kept so unbind can remove the listener even after the target's fields are cleared.
    txtDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_closed, "field 'mImgClosed' and method 'onViewClick'");
    target.mImgClosed = Utils.castView(view, R.id.img_closed, "field 'mImgClosed'", ImageView.class);
    imgClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above.
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtDetail = null;
    target.mImgClosed = null;

    txtDetailView.setOnClickListener(null);
    txtDetailView = null;
    imgClosedView.setOnClickListener(null);
    imgClosedView = null;
  }
}
