/*
 * ButterKnife binder that assigns OrderItemAdItemView's image field by id and clears it on unbind.
 */
package com.fendetor.certifi.itemview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class OrderItemAdItemView_ViewBinding implements Unbinder {
  private OrderItemAdItemView target;

  @UiThread
  public OrderItemAdItemView_ViewBinding(OrderItemAdItemView target, View source) {
    this.target = target;

    // Fails if R.id.imgview is missing from the layout or is not an ImageView.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemAdItemView target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
  }
}
