/*
 * Finds the two support buttons of a MutualSupportViewHolder, casts them to RelativeLayout, and
 * routes their clicks through debouncing listeners to onBtnSupportClick and onBtnSupportQAClikc.
 * unbind clears the holder fields, detaches both listeners and drops the stored views, and throws
 * if it is called again.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualSupportViewHolder_ViewBinding implements Unbinder {
  private MutualSupportViewHolder target;

  /**
   * btnView and qaView keep the clickable views so unbind can remove their listeners even after
   * the holder fields are nulled.
   */
  private View btnView;
  private View qaView;

  @UiThread
  public MutualSupportViewHolder_ViewBinding(final MutualSupportViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_support_btn, "field 'mRelaBtn' and method 'onBtnSupportClick'");
    target.mRelaBtn = Utils.castView(view, R.id.home_support_btn, "field 'mRelaBtn'", RelativeLayout.class);
    btnView = view;
    // DebouncingOnClickListener drops a click that arrives immediately after one it has already
    // handled, so a rapid double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSupportClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_support_qa, "field 'mRelaQA' and method 'onBtnSupportQAClikc'");
    target.mRelaQA = Utils.castView(view, R.id.home_support_qa, "field 'mRelaQA'", RelativeLayout.class);
    qaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSupportQAClikc(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualSupportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaBtn = null;
    target.mRelaQA = null;

    btnView.setOnClickListener(null);
    btnView = null;
    qaView.setOnClickListener(null);
    qaView = null;
  }
}
