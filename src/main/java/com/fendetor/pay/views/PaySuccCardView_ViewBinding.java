/*
 * ButterKnife binding for the payment success card: it finds the title, subtitle, tips and button
 * text views in a source view, assigns them to the card's fields, and routes button clicks through
 * a debouncing listener to the card's onItemClick. unbind clears those fields and removes the
 * click listener, and it may run only once.
 */
package com.fendetor.pay.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PaySuccCardView_ViewBinding implements Unbinder {
  private PaySuccCardView target;

  /**
   * The button view is kept here so unbind can still remove its click listener after the card's
   * mBtn field has been nulled.
   */
  private View view2131231432;

  @UiThread
  public PaySuccCardView_ViewBinding(PaySuccCardView target) {
    // The card inflates its children into itself, so the card doubles as the source view to
    // search.
    this(target, target);
  }

  @UiThread
  public PaySuccCardView_ViewBinding(final PaySuccCardView target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.pay_succ_card_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTitleSub = Utils.findRequiredViewAsType(source, R.id.pay_succ_card_title_sub, "field 'mTxtTitleSub'", TextView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.pay_succ_card_tips, "field 'mTxtTips'", TextView.class);
    // One view serves both a field and a click method, so it is found once and then cast; the
    // description names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.pay_succ_card_btn, "field 'mBtn' and method 'onItemClick'");
    target.mBtn = Utils.castView(view, R.id.pay_succ_card_btn, "field 'mBtn'", TextView.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccCardView target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtTitleSub = null;
    target.mTxtTips = null;
    target.mBtn = null;

    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}
