/*
 * Binds PubBottomView's four TextView fields by ID and attaches a debouncing click listener to the
 * bottom button that calls onBtnClick. The button view is kept in mBtnView only so unbind can
 * detach that listener. The target field is nulled first, so a second unbind throws rather than
 * touching cleared views.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubBottomView_ViewBinding implements Unbinder {
  private PubBottomView target;

  /**
   * Kept only for unbind, because the target has no field for the button.
   */
  private View mBtnView;

  @UiThread
  public PubBottomView_ViewBinding(PubBottomView target) {
    this(target, target);
  }

  @UiThread
  public PubBottomView_ViewBinding(final PubBottomView target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.pub_bottom_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTimeExpired = Utils.findRequiredViewAsType(source, R.id.pub_bottom_time_expired, "field 'mTxtTimeExpired'", TextView.class);
    target.mTxtExpiredSub = Utils.findRequiredViewAsType(source, R.id.pub_bottom_expired_sub, "field 'mTxtExpiredSub'", TextView.class);
    target.mTxtAmt = Utils.findRequiredViewAsType(source, R.id.pub_bottom_amt, "field 'mTxtAmt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pub_bottom_btn, "method 'onBtnClick'");
    mBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another before its post has run, so
    // rapid repeated taps reach onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PubBottomView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtTimeExpired = null;
    target.mTxtExpiredSub = null;
    target.mTxtAmt = null;

    // Detaching the listener stops the anonymous listener from keeping the target reachable after
    // unbind.
    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
