/*
 * Connects LinearProtocalView's checkbox image and text fields to its inflated children, and
 * undoes that on unbind. The image must exist as an ImageView and gets a debouncing listener that
 * calls onImageIconClick, and the text view must exist as a TextView. Unbind nulls both fields,
 * detaches the listener and throws if called twice.
 */
package com.fendetor.joinplan.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class LinearProtocalView_ViewBinding implements Unbinder {
  private LinearProtocalView target;

  private View imgSelectView;

  @UiThread
  public LinearProtocalView_ViewBinding(LinearProtocalView target) {
    // Using the view as its own source means the ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public LinearProtocalView_ViewBinding(final LinearProtocalView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onImageIconClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    // The image is kept so unbind can detach its listener after the target's fields are cleared.
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageIconClick(clicked);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.linear_protocal_bottom_tips, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinearProtocalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.textView = null;

    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
  }
}
