/*
 * Binds the four text views of PubShareRecordViewHolder by id and nulls them in unbind. There is
 * no click handling in this binding. A second unbind throws IllegalStateException because the
 * first one clears target.
 */
package com.fendetor.publish.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubShareRecordViewHolder_ViewBinding implements Unbinder {
  private PubShareRecordViewHolder target;

  @UiThread
  public PubShareRecordViewHolder_ViewBinding(PubShareRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the layout must
    // contain all four. The ids mix the pub_mem_record_ and pub_memrecord_ prefixes, and they must
    // match those names exactly.
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.pub_mem_record_txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtPeriod = Utils.findRequiredViewAsType(source, R.id.pub_mem_record_txt_period, "field 'mTxtPeriod'", TextView.class);
    target.mTxtHelp = Utils.findRequiredViewAsType(source, R.id.pub_memrecord_txt_help, "field 'mTxtHelp'", TextView.class);
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.pub_memrecord_txt_money, "field 'mTxtMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubShareRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTime = null;
    target.mTxtPeriod = null;
    target.mTxtHelp = null;
    target.mTxtMoney = null;
  }
}
