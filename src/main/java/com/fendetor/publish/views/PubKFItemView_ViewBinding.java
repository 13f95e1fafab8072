/*
 * Attaches a debouncing click listener to rela_kf_btn that calls PubKFItemView.onKFClick, and
 * removes it on unbind. There are no field bindings, so the only state is the target guard and the
 * button reference kept for unbind.
 */
package com.fendetor.publish.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubKFItemView_ViewBinding implements Unbinder {
  private PubKFItemView target;

  private View mKfBtnView;

  @UiThread
  public PubKFItemView_ViewBinding(PubKFItemView target) {
    this(target, target);
  }

  @UiThread
  public PubKFItemView_ViewBinding(final PubKFItemView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rela_kf_btn, "method 'onKFClick'");
    mKfBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKFClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field itself is checked and nulled, so a second unbind throws just as in the other
    // bindings.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    mKfBtnView.setOnClickListener(null);
    mKfBtnView = null;
  }
}
