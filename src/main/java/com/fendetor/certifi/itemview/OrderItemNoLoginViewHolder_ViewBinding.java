/*
 * ButterKnife binder that assigns OrderItemNoLoginViewHolder's button field by id and clears it on
 * unbind.
 */
package com.fendetor.certifi.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class OrderItemNoLoginViewHolder_ViewBinding implements Unbinder {
  private OrderItemNoLoginViewHolder target;

  @UiThread
  public OrderItemNoLoginViewHolder_ViewBinding(OrderItemNoLoginViewHolder target, View source) {
    this.target = target;

    // Fails if R.id.txt_btn is absent from the layout or is not a TextView.
    target.mTxtBtn = Utils.findRequiredViewAsType(source, R.id.txt_btn, "field 'mTxtBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemNoLoginViewHolder target = this.target;
    // target is nulled first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBtn = null;
  }
}
