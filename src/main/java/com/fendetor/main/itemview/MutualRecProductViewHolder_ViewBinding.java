/*
 * Binds the RecyclerView field of a MutualRecProductViewHolder to its layout view and clears it on
 * unbind; a missing view id makes the constructor throw.
 */
package com.fendetor.main.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualRecProductViewHolder_ViewBinding implements Unbinder {
  private MutualRecProductViewHolder target;

  @UiThread
  public MutualRecProductViewHolder_ViewBinding(MutualRecProductViewHolder target, View source) {
    this.target = target;

    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.mutual_home_recproduct_recyleview, "field 'mRecyleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualRecProductViewHolder target = this.target;
    // Nulling target before clearing fields makes a second unbind fail fast with this exception
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleView = null;
  }
}
