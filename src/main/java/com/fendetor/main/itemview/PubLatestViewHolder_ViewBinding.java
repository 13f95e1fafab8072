/*
 * Wires a PubLatestViewHolder to its layout. Three fields are looked up and cast by id, and the
 * row's main layout, which has no field, gets a debouncing click listener that calls onItemClick.
 * unbind clears the fields, removes that listener, and throws if called twice.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;

public class PubLatestViewHolder_ViewBinding implements Unbinder {
  private PubLatestViewHolder target;

  /**
   * Sole reference to the main layout view, needed so unbind can remove its click listener.
   */
  private View mainView;

  @UiThread
  public PubLatestViewHolder_ViewBinding(final PubLatestViewHolder target, View source) {
    this.target = target;

    View view;
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.pub_latest_circle_imgview, "field 'circleImageView'", CircleImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.pub_latest_txt_title, "field 'mTxtName'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.pub_latest_txt_content, "field 'mTxtContent'", TextView.class);
    // Looked up without a cast because only the listener, not a holder field, uses this view.
    view = Utils.findRequiredView(source, R.id.pub_latest_rl_main, "method 'onItemClick'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PubLatestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.mTxtName = null;
    target.mTxtContent = null;

    mainView.setOnClickListener(null);
    mainView = null;
  }
}
