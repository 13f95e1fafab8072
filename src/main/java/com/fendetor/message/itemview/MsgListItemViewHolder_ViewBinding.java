/*
 * Binds the row container and the key and value text views of MsgListItemViewHolder from the
 * inflated row by resource id; unbind sets them back to null.
 */
package com.fendetor.message.itemview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MsgListItemViewHolder_ViewBinding implements Unbinder {
  private MsgListItemViewHolder target;

  @UiThread
  public MsgListItemViewHolder_ViewBinding(MsgListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, so a mismatched row layout fails as soon as the holder is built.
    target.mRelaItem = Utils.findRequiredViewAsType(source, R.id.rela_item, "field 'mRelaItem'", RelativeLayout.class);
    target.mTxtKey = Utils.findRequiredViewAsType(source, R.id.txtview_key, "field 'mTxtKey'", TextView.class);
    target.mTxtVal = Utils.findRequiredViewAsType(source, R.id.txtview_val, "field 'mTxtVal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because the first call cleared target.
    MsgListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaItem = null;
    target.mTxtKey = null;
    target.mTxtVal = null;
  }
}
