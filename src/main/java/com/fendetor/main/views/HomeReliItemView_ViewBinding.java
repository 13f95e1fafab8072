/*
 * Binds HomeReliItemView's icon and label fields to the ImageView and TextView with ids
 * reli_imgview and reli_txtivew under a source view, throwing if either is missing or of the wrong
 * type; unbind nulls both fields and throws if called a second time.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeReliItemView_ViewBinding implements Unbinder {
  private HomeReliItemView target;

  @UiThread
  public HomeReliItemView_ViewBinding(HomeReliItemView target) {
    this(target, target);
  }

  @UiThread
  public HomeReliItemView_ViewBinding(HomeReliItemView target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.reli_imgview, "field 'imgIcon'", ImageView.class);
    target.mTxtView = Utils.findRequiredViewAsType(source, R.id.reli_txtivew, "field 'mTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeReliItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.mTxtView = null;
  }
}
