/*
 * Binds the button view onto MineMutualLastViewHolder.mTxtBtn and sends its taps to onItemClick
 * through a debouncing listener. unbind nulls the field and detaches the listener. It throws if it
 * is called a second time.
 */
package com.fendetor.mine.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineMutualLastViewHolder_ViewBinding implements Unbinder {
  private MineMutualLastViewHolder target;

  private View okBtnClickView;

  @UiThread
  public MineMutualLastViewHolder_ViewBinding(final MineMutualLastViewHolder target, View source) {
    this.target = target;

    // Throws if the button id is missing from source, so the layout must contain it.
    View viewRequiredView = Utils.findRequiredView(source, R.id.mine_mutula_insurance_btn, "field 'mTxtBtn' and method 'onItemClick'");
    target.mTxtBtn = Utils.castView(viewRequiredView, R.id.mine_mutula_insurance_btn, "field 'mTxtBtn'", TextView.class);
    // Held so unbind can clear this view's listener after construction.
    okBtnClickView = viewRequiredView;
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMutualLastViewHolder target = this.target;
    // The target field doubles as the bound flag, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBtn = null;

    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
  }
}
