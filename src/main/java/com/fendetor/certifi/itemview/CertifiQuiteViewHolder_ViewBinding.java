/*
 * ButterKnife binder that fills a CertifiQuiteViewHolder's three view fields by id and clears them
 * on unbind.
 */
package com.fendetor.certifi.itemview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CertifiQuiteViewHolder_ViewBinding implements Unbinder {
  private CertifiQuiteViewHolder target;

  @UiThread
  public CertifiQuiteViewHolder_ViewBinding(CertifiQuiteViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view is not of the
    // requested type.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.cb_item_check, "field 'imgView'", CheckBox.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.certifiQuiteLinearMain = Utils.findRequiredViewAsType(source, R.id.certifi_quite_linear_main, "field 'certifiQuiteLinearMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiQuiteViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.mTxtContent = null;
    target.certifiQuiteLinearMain = null;
  }
}
