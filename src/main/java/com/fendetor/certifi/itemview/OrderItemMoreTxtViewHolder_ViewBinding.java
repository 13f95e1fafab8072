/*
 * ButterKnife binder that assigns OrderItemMoreTxtViewHolder's main layout field by id and clears
 * it on unbind.
 */
package com.fendetor.certifi.itemview;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class OrderItemMoreTxtViewHolder_ViewBinding implements Unbinder {
  private OrderItemMoreTxtViewHolder target;

  @UiThread
  public OrderItemMoreTxtViewHolder_ViewBinding(OrderItemMoreTxtViewHolder target, View source) {
    this.target = target;

    // Fails if R.id.rela_main is absent from the layout or is not a RelativeLayout.
    target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.rela_main, "field 'mRelaMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemMoreTxtViewHolder target = this.target;
    // target is cleared before the field, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaMain = null;
  }
}
