/*
 * Links a PubMemGridAdapter.ViewHolder to the views in its row, looking up the icon, title and
 * container by id and assigning them to the holder's fields. unbind clears those fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.fendetor.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubMemGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PubMemGridAdapter.ViewHolder target;

  @UiThread
  public PubMemGridAdapter$ViewHolder_ViewBinding(PubMemGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the expected class, naming the
    // field in the error.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgView'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRela = Utils.findRequiredViewAsType(source, R.id.pub_mem_rela_main, "field 'mRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMemGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.mTxtTitle = null;
    target.mRela = null;
  }
}
