/*
 * Binds PubBarView's four child views and routes clicks on pub_bar to the view's onItemClick. The
 * bar view is also kept in barClickView, so that unbind can remove the listener installed here
 * after nulling the target's fields.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubBarView_ViewBinding implements Unbinder {
  private PubBarView target;

  private View barClickView;

  @UiThread
  public PubBarView_ViewBinding(PubBarView target) {
    this(target, target);
  }

  @UiThread
  public PubBarView_ViewBinding(final PubBarView target, View source) {
    this.target = target;

    target.mTxtBottomTxtView = Utils.findRequiredViewAsType(source, R.id.pub_bar_bottom_tips, "field 'mTxtBottomTxtView'", TextView.class);
    View view;
    // pub_bar is both the mBar field and the click source, so it is found once and then cast. This
    // throws if the id is absent or the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.pub_bar, "field 'mBar' and method 'onItemClick'");
    target.mBar = Utils.castView(view, R.id.pub_bar, "field 'mBar'", RelativeLayout.class);
    barClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mBarContent = Utils.findRequiredViewAsType(source, R.id.pub_bar_content, "field 'mBarContent'", TextView.class);
    target.mTxtTopIndicator = Utils.findRequiredViewAsType(source, R.id.pub_bar_topindicator, "field 'mTxtTopIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBottomTxtView = null;
    target.mBar = null;
    target.mBarContent = null;
    target.mTxtTopIndicator = null;

    barClickView.setOnClickListener(null);
    barClickView = null;
  }
}
