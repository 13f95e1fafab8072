/*
 * Binds PubItemAmtView's four text fields and makes pub_his_more call the view's onItemClick.
 * pub_his_more has no field of its own, so its reference is kept in moreView only so that unbind
 * can detach the listener. Each lookup throws if an id is absent or a view has the wrong type.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubItemAmtView_ViewBinding implements Unbinder {
  private PubItemAmtView target;

  private View moreView;

  @UiThread
  public PubItemAmtView_ViewBinding(PubItemAmtView target) {
    this(target, target);
  }

  @UiThread
  public PubItemAmtView_ViewBinding(final PubItemAmtView target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.pub_amt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtAmtInfo = Utils.findRequiredViewAsType(source, R.id.pub_amt_info, "field 'mTxtAmtInfo'", TextView.class);
    target.mTxtMember = Utils.findRequiredViewAsType(source, R.id.pub_amt_member, "field 'mTxtMember'", TextView.class);
    target.mTxtMoeny = Utils.findRequiredViewAsType(source, R.id.pub_amt_money, "field 'mTxtMoeny'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pub_his_more, "method 'onItemClick'");
    moreView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one.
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
    PubItemAmtView target = this.target;
    // Unbinding twice throws, because target is cleared first and the check catches the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtAmtInfo = null;
    target.mTxtMember = null;
    target.mTxtMoeny = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
