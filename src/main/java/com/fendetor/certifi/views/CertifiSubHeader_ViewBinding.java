/*
 * Binds the scroll view and the tab container of CertifiSubHeader from a source view, and sets
 * both fields back to null on unbind.
 */
package com.fendetor.certifi.views;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CertifiSubHeader_ViewBinding implements Unbinder {
  private CertifiSubHeader target;

  @UiThread
  public CertifiSubHeader_ViewBinding(CertifiSubHeader target) {
    this(target, target);
  }

  @UiThread
  public CertifiSubHeader_ViewBinding(CertifiSubHeader target, View source) {
    this.target = target;

    // Both ids must exist with these types, or binding throws an exception naming the missing
    // field.
    target.mHorizScrollView = Utils.findRequiredViewAsType(source, R.id.horizon, "field 'mHorizScrollView'", HorizontalScrollView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.layout_linear, "field 'mLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target on the first unbind makes a second call throw IllegalStateException.
    CertifiSubHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizScrollView = null;
    target.mLinear = null;
  }
}
