/*
 * Binds MineMutualView's tips TextView and RecyclerView by id and gives the tips view a debouncing
 * click listener that calls the target's onItemClick. unbind nulls both fields and removes that
 * listener, and a second unbind throws.
 */
package com.fendetor.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineMutualView_ViewBinding implements Unbinder {
  private MineMutualView target;

  private View view7f080286;

  @UiThread
  public MineMutualView_ViewBinding(MineMutualView target) {
    this(target, target);
  }

  @UiThread
  public MineMutualView_ViewBinding(final MineMutualView target, View source) {
    this.target = target;

    View view;
    // The tips view is both a field and the click target, so one lookup serves both; the view is
    // also kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.mine_mutual_tips, "field 'mTxtTips' and method 'onItemClick'");
    target.mTxtTips = Utils.castView(view, R.id.mine_mutual_tips, "field 'mTxtTips'", TextView.class);
    view7f080286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.mine_mutual_recyleview, "field 'mRecyleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMutualView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTips = null;
    target.mRecyleView = null;

    // Clearing the listener releases the anonymous listener's reference to the target.
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
  }
}
