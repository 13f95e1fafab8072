/*
 * Binds MediaDetailActivity's header and frame container fields to views looked up by id, and
 * clears those fields again on unbind.
 */
package com.common.media;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;

public class MediaDetailActivity_ViewBinding implements Unbinder {
  private MediaDetailActivity target;

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is what appears in that error message.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.media_header, "field 'mHeader'", MutualHeader.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_content_container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mFrameLayout = null;
  }
}
