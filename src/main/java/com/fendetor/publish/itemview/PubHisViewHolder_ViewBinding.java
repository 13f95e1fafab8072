/*
 * Binds PubHisViewHolder to its row layout. Four text views are looked up and stored in the
 * holder's fields. The row view pub_his_rela_item, which has no field of its own, gets a debounced
 * click listener that calls onPubHisCardClick. unbind undoes this once, and a second call throws
 * IllegalStateException.
 */
package com.fendetor.publish.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubHisViewHolder_ViewBinding implements Unbinder {
  private PubHisViewHolder target;

  /**
   * The only reference to the clickable row, which unbind needs because the holder keeps no field
   * for it.
   */
  private View relaItemView;

  @UiThread
  public PubHisViewHolder_ViewBinding(final PubHisViewHolder target, View source) {
    this.target = target;

    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.pub_his_txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtHelp = Utils.findRequiredViewAsType(source, R.id.pub_his_txt_help, "field 'mTxtHelp'", TextView.class);
    target.mTxtAmt = Utils.findRequiredViewAsType(source, R.id.pub_his_txt_money, "field 'mTxtAmt'", TextView.class);
    target.mTxtPeriod = Utils.findRequiredViewAsType(source, R.id.pub_his_txt_period, "field 'mTxtPeriod'", TextView.class);
    View view;
    // findRequiredView throws with this description if the id is absent, so the layout must
    // contain the click target.
    view = Utils.findRequiredView(source, R.id.pub_his_rela_item, "method 'onPubHisCardClick'");
    relaItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPubHisCardClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PubHisViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any repeated unbind fails the check
    // above.
    this.target = null;

    target.mTxtTime = null;
    target.mTxtHelp = null;
    target.mTxtAmt = null;
    target.mTxtPeriod = null;

    relaItemView.setOnClickListener(null);
    relaItemView = null;
  }
}
