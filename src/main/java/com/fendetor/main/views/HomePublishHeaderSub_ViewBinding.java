/*
 * Binds HomePublishHeaderSub's latest and history buttons and its UnderlinePageIndicator to views
 * found by id under a source view. Clicks on both buttons go through DebouncingOnClickListener to
 * the target's onBtnLatestClick and onBtnHistroyClick. The binding keeps the target and both
 * button views so that unbind can null the target's fields and detach the listeners, and it can be
 * unbound only once.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.widget.indicator.UnderlinePageIndicator;

public class HomePublishHeaderSub_ViewBinding implements Unbinder {
  private HomePublishHeaderSub target;

  private View view7f08013a;

  private View view7f080139;

  @UiThread
  public HomePublishHeaderSub_ViewBinding(HomePublishHeaderSub target) {
    // The target itself is the source, so the ids are looked up among its own child views.
    this(target, target);
  }

  @UiThread
  public HomePublishHeaderSub_ViewBinding(final HomePublishHeaderSub target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the quoted text to name the field and
    // method in the message; castView throws when the view is not a Button.
    view = Utils.findRequiredView(source, R.id.home_publish_btn_latest, "field 'btnLatest' and method 'onBtnLatestClick'");
    target.btnLatest = Utils.castView(view, R.id.home_publish_btn_latest, "field 'btnLatest'", Button.class);
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLatestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_publish_btn_histroy, "field 'btnHistroy' and method 'onBtnHistroyClick'");
    target.btnHistroy = Utils.castView(view, R.id.home_publish_btn_histroy, "field 'btnHistroy'", Button.class);
    view7f080139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnHistroyClick(p0);
      }
    });
    target.linePageIndicator = Utils.findRequiredViewAsType(source, R.id.home_publish_indicator, "field 'linePageIndicator'", UnderlinePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePublishHeaderSub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLatest = null;
    target.btnHistroy = null;
    target.linePageIndicator = null;

    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f080139.setOnClickListener(null);
    view7f080139 = null;
  }
}
