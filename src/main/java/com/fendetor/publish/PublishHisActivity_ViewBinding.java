/*
 * ButterKnife binding that finds the header view in a source view and assigns it to the history
 * activity's field. unbind nulls that field and throws if called again.
 */
package com.fendetor.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;

public class PublishHisActivity_ViewBinding implements Unbinder {
  private PublishHisActivity target;

  @UiThread
  public PublishHisActivity_ViewBinding(PublishHisActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishHisActivity_ViewBinding(PublishHisActivity target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MutualHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}
