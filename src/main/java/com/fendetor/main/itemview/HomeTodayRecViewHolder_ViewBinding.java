/*
 * Wires HomeTodayRecViewHolder's item container and image view into the holder's fields. The
 * holder attaches its own click listener. unbind nulls both fields, and calling it a second time
 * throws.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeTodayRecViewHolder_ViewBinding implements Unbinder {
  private HomeTodayRecViewHolder target;

  @UiThread
  public HomeTodayRecViewHolder_ViewBinding(HomeTodayRecViewHolder target, View source) {
    this.target = target;

    // Throws when the layout lacks the id or when the view is not of the given class.
    target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.rela_item, "field 'mRelaMain'", RelativeLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.home_todayrec_imgview, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTodayRecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail fast.
    this.target = null;

    target.mRelaMain = null;
    target.imgView = null;
  }
}
