/*
 * Binds JPDialogRelaViewHolder's single text field from a row view and sends its taps through a
 * debouncing listener to onItemClick; unbind reverses both and throws if repeated.
 */
package com.fendetor.joinplan.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class JPDialogRelaViewHolder_ViewBinding implements Unbinder {
  private JPDialogRelaViewHolder target;

  private View view2131231171;

  @UiThread
  public JPDialogRelaViewHolder_ViewBinding(final JPDialogRelaViewHolder target, View source) {
    this.target = target;

    View view;
    // The same view is both the mTxtContent field and the click target, so one lookup feeds both,
    // and castView confirms that it is a TextView.
    view = Utils.findRequiredView(source, R.id.join_plan_txt_content, "field 'mTxtContent' and method 'onItemClick'");
    target.mTxtContent = Utils.castView(view, R.id.join_plan_txt_content, "field 'mTxtContent'", TextView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JPDialogRelaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;

    // The stored view lets the listener be removed even though target.mTxtContent was just nulled.
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
  }
}
