/*
 * Injects the single CircleImageView into PubMidUserViewHolder.cirImgView and nulls it on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.fendetor.publish.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;

public class PubMidUserViewHolder_ViewBinding implements Unbinder {
  private PubMidUserViewHolder target;

  @UiThread
  public PubMidUserViewHolder_ViewBinding(PubMidUserViewHolder target, View source) {
    this.target = target;

    // Throws if pub_circle_imageview is missing from the layout or is not a CircleImageView.
    target.cirImgView = Utils.findRequiredViewAsType(source, R.id.pub_circle_imageview, "field 'cirImgView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMidUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirImgView = null;
  }
}
