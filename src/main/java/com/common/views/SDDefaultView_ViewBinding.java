/*
 * Fills SDDefaultView's three view fields and sends clicks on the goto label to onItemClick
 * through a DebouncingOnClickListener. unbind clears the fields and removes that listener, and it
 * can run only once.
 */
package com.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class SDDefaultView_ViewBinding implements Unbinder {
  private SDDefaultView target;

  /**
   * The clicked view is kept separately so unbind can still remove its listener after the target's
   * fields are set to null.
   */
  private View viewTvDefaultGoto;

  @UiThread
  public SDDefaultView_ViewBinding(SDDefaultView target) {
    this(target, target);
  }

  @UiThread
  public SDDefaultView_ViewBinding(final SDDefaultView target, View source) {
    this.target = target;

    View view;
    target.ivDefaultBg = Utils.findRequiredViewAsType(source, R.id.iv_default_bg, "field 'ivDefaultBg'", ImageView.class);
    target.tvDefaultDesc = Utils.findRequiredViewAsType(source, R.id.tv_default_desc, "field 'tvDefaultDesc'", TextView.class);
    // The description names both the field and the method, so a missing-id error shows what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_default_goto, "field 'tvDefaultGoto' and method 'onItemClick'");
    target.tvDefaultGoto = Utils.castView(view, R.id.tv_default_goto, "field 'tvDefaultGoto'", TextView.class);
    viewTvDefaultGoto = view;
    // The debouncing listener filters out quick repeated clicks before doClick forwards them to
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SDDefaultView target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefaultBg = null;
    target.tvDefaultDesc = null;
    target.tvDefaultGoto = null;

    // Removing the listener stops the label's click handler from calling the unbound target.
    viewTvDefaultGoto.setOnClickListener(null);
    viewTvDefaultGoto = null;
  }
}
