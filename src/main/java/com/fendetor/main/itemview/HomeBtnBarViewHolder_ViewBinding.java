/*
 * Wires HomeBtnBarViewHolder to its layout. The constructor looks up the three required views,
 * stores them in the holder's fields and routes clicks on rela_item to onItemClick. unbind may run
 * only once: it clears the fields and the click listener, and a second call throws.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeBtnBarViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeBtnBarViewHolder target;

  private View viewRelaItem;

  @UiThread
  public HomeBtnBarViewHolder_ViewBinding(final HomeBtnBarViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string
    // becomes part of that error.
    view = Utils.findRequiredView(source, R.id.rela_item, "field 'mRela' and method 'onItemClick'");
    target.mRela = Utils.castView(view, R.id.rela_item, "field 'mRela'", RelativeLayout.class);
    viewRelaItem = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so onItemClick
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    target.imgViewBar = Utils.findRequiredViewAsType(source, R.id.imgviewbar, "field 'imgViewBar'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_bar, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBtnBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRela = null;
    target.imgViewBar = null;
    target.mTxtTitle = null;

    // Removing the listener stops the view from still holding this binding, and through it the
    // holder.
    viewRelaItem.setOnClickListener(null);
    viewRelaItem = null;
  }
}
