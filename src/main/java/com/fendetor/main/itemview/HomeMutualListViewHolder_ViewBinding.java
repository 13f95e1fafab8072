/*
 * Wires HomeMutualListViewHolder's RecyclerView and scroll indicator into the holder's fields.
 * unbind nulls those fields and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.fendetor.main.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.RecyleIndicator;
import com.fendetor.rock.R;

public class HomeMutualListViewHolder_ViewBinding implements Unbinder {
  private HomeMutualListViewHolder target;

  @UiThread
  public HomeMutualListViewHolder_ViewBinding(HomeMutualListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or when the view is not of the given
    // class.
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.mutualhome_recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mRecyleIndicator = Utils.findRequiredViewAsType(source, R.id.recyle_indicator, "field 'mRecyleIndicator'", RecyleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMutualListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mRecyleView = null;
    target.mRecyleIndicator = null;
  }
}
