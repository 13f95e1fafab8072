/*
 * Connects CashierActivity to its inflated layout. The constructor finds each view by id, stores
 * it in the matching activity field and routes clicks on the submit view to onClick. unbind
 * reverses all of this.
 */
package com.fendetor.pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  private View summitView;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRbWxPay = Utils.findRequiredViewAsType(source, R.id.rb_wxPay, "field 'mRbWxPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_summit, "field 'mTvSummit' and method 'onClick'");
    target.mTvSummit = Utils.castView(view, R.id.tv_summit, "field 'mTvSummit'", TextView.class);
    // Kept so that unbind can remove the click listener.
    summitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClick, which then applies its
    // own same-view check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlManual = Utils.findRequiredView(source, R.id.ll_manual, "field 'mLlManual'");
    target.mllEntrust = Utils.findRequiredView(source, R.id.ll_entrust, "field 'mllEntrust'");
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvMoney = null;
    target.mRbWxPay = null;
    target.mTvSummit = null;
    target.mLlManual = null;
    target.mllEntrust = null;
    target.mRg = null;

    // Removing the listener drops the path from the view back to this binding and the activity.
    summitView.setOnClickListener(null);
    summitView = null;
  }
}
