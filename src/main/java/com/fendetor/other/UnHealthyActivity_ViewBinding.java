/*
 * Connects UnHealthyActivity to its layout. The constructor looks up seven views, six of them into
 * the activity's fields, and sends clicks on three of them to onViewOnClick; unbind reverses this
 * once. Without a source view, the window's decor view is searched, so the content view must be
 * set first. Each clickable view is also kept here so its listener can be removed later.
 */
package com.fendetor.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.fendetor.rock.R;

public class UnHealthyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private UnHealthyActivity target;

  private View viewQuitHelpPlan;

  private View viewAdvertisement;

  private View viewGotoSickFriend;

  @UiThread
  public UnHealthyActivity_ViewBinding(UnHealthyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnHealthyActivity_ViewBinding(final UnHealthyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_quit_help_plan, "field 'tvQuitHelpPlan' and method 'onViewOnClick'");
    target.tvQuitHelpPlan = Utils.castView(view, R.id.tv_quit_help_plan, "field 'tvQuitHelpPlan'", TextView.class);
    viewQuitHelpPlan = view;
    // Listeners are debounced, so a click that follows another too quickly is ignored rather than
    // starting a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    // These four views, and blankEmptyView below, are bound as fields only and get no click
    // handler.
    target.tvQuitMutualDesc = Utils.findRequiredViewAsType(source, R.id.tv_quit_mutual_desc, "field 'tvQuitMutualDesc'", TextView.class);
    target.llShowHealthyFail = Utils.findRequiredViewAsType(source, R.id.ll_show_healthy_fail, "field 'llShowHealthyFail'", LinearLayout.class);
    target.llHealthyConditionSuccess = Utils.findRequiredViewAsType(source, R.id.ll_show_healthy_success, "field 'llHealthyConditionSuccess'", LinearLayout.class);
    target.tvHealthySuccessDisc = Utils.findRequiredViewAsType(source, R.id.tv_healthy_success_disc, "field 'tvHealthySuccessDisc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_result_advertisement, "field 'ivAdvertisement' and method 'onViewOnClick'");
    target.ivAdvertisement = Utils.castView(view, R.id.iv_result_advertisement, "field 'ivAdvertisement'", ImageView.class);
    viewAdvertisement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.blankEmptyView = Utils.findRequiredViewAsType(source, R.id.result_success_emptyview, "field 'blankEmptyView'", BlankEmptyView.class);
    // This view has no field in the activity. It is looked up only to attach the click handler,
    // which is why its description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_goto_sick_friend, "method 'onViewOnClick'");
    viewGotoSickFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnHealthyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else is what makes a repeated call fail at the check
    // above.
    this.target = null;

    target.tvQuitHelpPlan = null;
    target.tvQuitMutualDesc = null;
    target.llShowHealthyFail = null;
    target.llHealthyConditionSuccess = null;
    target.tvHealthySuccessDisc = null;
    target.ivAdvertisement = null;
    target.blankEmptyView = null;

    // Detaching the listeners drops the anonymous handlers, which hold the activity, so the views
    // no longer keep it reachable.
    viewQuitHelpPlan.setOnClickListener(null);
    viewQuitHelpPlan = null;
    viewAdvertisement.setOnClickListener(null);
    viewAdvertisement = null;
    viewGotoSickFriend.setOnClickListener(null);
    viewGotoSickFriend = null;
  }
}
