/*
 * Connects a QPaperItemViewHolder to its row view. It assigns the image and title fields by id and
 * puts a debounced click listener on both views; each listener calls the holder's onItemClick with
 * the clicked view. unbind undoes all of this and may run only once per binding.
 */
package com.fendetor.medicalmain.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class QPaperItemViewHolder_ViewBinding implements Unbinder {
  private QPaperItemViewHolder target;

  /**
   * These two views are kept only so that unbind can remove the listeners it attached.
   */
  private View imgLogoSelectView;

  private View titleView;

  @UiThread
  public QPaperItemViewHolder_ViewBinding(final QPaperItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row. The text names the field and
    // method, for that error message.
    view = Utils.findRequiredView(source, R.id.img_logo_select, "field 'mImgView' and method 'onItemClick'");
    target.mImgView = Utils.castView(view, R.id.img_logo_select, "field 'mImgView'", ImageView.class);
    imgLogoSelectView = view;
    // Both listeners capture target, so they keep the holder reachable until unbind clears them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'mTxtTitle' and method 'onItemClick'");
    target.mTxtTitle = Utils.castView(view, R.id.title, "field 'mTxtTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QPaperItemViewHolder target = this.target;
    // A second unbind fails fast here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
    target.mTxtTitle = null;

    // Removing the listeners drops their reference to the holder captured above.
    imgLogoSelectView.setOnClickListener(null);
    imgLogoSelectView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
