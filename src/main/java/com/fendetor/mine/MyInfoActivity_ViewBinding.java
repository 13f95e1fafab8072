/*
 * Assigns MyInfoActivity's four row fields from views looked up by id under a given root, which
 * defaults to the window's decor view. A missing view, or one that is not a MyInfoItemView, raises
 * an error naming the field. No click listeners are set here, because the activity wires the row
 * listeners itself in setupToolbar. unbind nulls the fields and throws if called a second time.
 */
package com.fendetor.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.mine.views.MyInfoItemView;
import com.fendetor.rock.R;

public class MyInfoActivity_ViewBinding implements Unbinder {

  private MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    target.itemUserIc = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemUserIc'", MyInfoItemView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", MyInfoItemView.class);
    target.itemPrivacy = Utils.findRequiredViewAsType(source, R.id.item_privacy, "field 'itemPrivacy'", MyInfoItemView.class);
    target.itemConvention = Utils.findRequiredViewAsType(source, R.id.item_convention, "field 'itemConvention'", MyInfoItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUserIc = null;
    target.itemNick = null;
    target.itemPrivacy = null;
    target.itemConvention = null;
  }
}
