/*
 * Binds the fields of a CertificationHeaderView to the views in its inflated layout and routes
 * clicks on its six clause links to its onItemClick. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. For each clickable view it also
 * keeps the view in a field of its own, so unbind can detach the listener later. unbind undoes
 * this once: it nulls the target's fields, removes the click listeners and clears its own
 * references; a second call throws.
 */
package com.fendetor.certifi.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CertificationHeaderView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as already
   * cleared.
   */
  private CertificationHeaderView target;

  /**
   * These six hold the clickable views apart from the target's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View tvMemberConventionView;
  private View tvHealthManageView;
  private View tvHealthManageUpgradeView;
  private View tvBasicClauseView;
  private View tvUpgradeClauseView;
  private View tvPlanClauseView;

  @UiThread
  public CertificationHeaderView_ViewBinding(CertificationHeaderView target) {
    // Uses the target itself as the root to search, which fits a view that inflated its layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public CertificationHeaderView_ViewBinding(final CertificationHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the text names the field and
    // method for that error message. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_member_convention, "field 'tvMemberConvention' and method 'onItemClick'");
    target.tvMemberConvention = Utils.castView(view, R.id.tv_member_convention, "field 'tvMemberConvention'", TextView.class);
    tvMemberConventionView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself on a
    // later main-thread pass, so a rapid double tap reaches onItemClick once. The handler passes
    // the tapped view along so onItemClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_manage, "field 'tvHealthManage' and method 'onItemClick'");
    target.tvHealthManage = Utils.castView(view, R.id.tv_health_manage, "field 'tvHealthManage'", TextView.class);
    tvHealthManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_manage_upgrade, "field 'tvHealthManageUpgrade' and method 'onItemClick'");
    target.tvHealthManageUpgrade = Utils.castView(view, R.id.tv_health_manage_upgrade, "field 'tvHealthManageUpgrade'", TextView.class);
    tvHealthManageUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic_clause, "field 'tvBasicClause' and method 'onItemClick'");
    target.tvBasicClause = Utils.castView(view, R.id.tv_basic_clause, "field 'tvBasicClause'", TextView.class);
    tvBasicClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The six item rows take no clicks here, so each is looked up and cast in one step and needs
    // no separate view field.
    target.rlItemName = Utils.findRequiredViewAsType(source, R.id.rl_item_name, "field 'rlItemName'", CertifiDetailHeaderItemView.class);
    target.rlItemIdNum = Utils.findRequiredViewAsType(source, R.id.rl_item_id_num, "field 'rlItemIdNum'", CertifiDetailHeaderItemView.class);
    target.rlAuthenticationTime = Utils.findRequiredViewAsType(source, R.id.rl_authentication_time, "field 'rlAuthenticationTime'", CertifiDetailHeaderItemView.class);
    target.rlItemCompensation = Utils.findRequiredViewAsType(source, R.id.rl_item_compensation, "field 'rlItemCompensation'", CertifiDetailHeaderItemView.class);
    target.rlItemAccident = Utils.findRequiredViewAsType(source, R.id.rl_item_accident, "field 'rlItemAccident'", CertifiDetailHeaderItemView.class);
    target.rlItemSickFriend = Utils.findRequiredViewAsType(source, R.id.rl_item_sick_friend, "field 'rlItemSickFriend'", CertifiDetailHeaderItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade_clause, "field 'tvUpgradeClause' and method 'onItemClick'");
    target.tvUpgradeClause = Utils.castView(view, R.id.tv_upgrade_clause, "field 'tvUpgradeClause'", TextView.class);
    tvUpgradeClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan_clause, "field 'tvPlanClause' and method 'onItemClick'");
    target.tvPlanClause = Utils.castView(view, R.id.tv_plan_clause, "field 'tvPlanClause'", TextView.class);
    tvPlanClauseView = view;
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
    CertificationHeaderView target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberConvention = null;
    target.tvHealthManage = null;
    target.tvHealthManageUpgrade = null;
    target.tvBasicClause = null;
    target.rlItemName = null;
    target.rlItemIdNum = null;
    target.rlAuthenticationTime = null;
    target.rlItemCompensation = null;
    target.rlItemAccident = null;
    target.rlItemSickFriend = null;
    target.tvUpgradeClause = null;
    target.tvPlanClause = null;

    // Removing the listeners drops the anonymous handlers, which hold the target, so these views
    // no longer keep a reference to it.
    tvMemberConventionView.setOnClickListener(null);
    tvMemberConventionView = null;
    tvHealthManageView.setOnClickListener(null);
    tvHealthManageView = null;
    tvHealthManageUpgradeView.setOnClickListener(null);
    tvHealthManageUpgradeView = null;
    tvBasicClauseView.setOnClickListener(null);
    tvBasicClauseView = null;
    tvUpgradeClauseView.setOnClickListener(null);
    tvUpgradeClauseView = null;
    tvPlanClauseView.setOnClickListener(null);
    tvPlanClauseView = null;
  }
}
