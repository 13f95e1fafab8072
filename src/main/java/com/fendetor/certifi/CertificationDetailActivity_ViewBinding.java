/*
 * Binds a CertificationDetailActivity to its layout: the constructor finds each required view by
 * id, casts it to the field's type, stores it on the activity, and sends clicks on two views to
 * the activity's onItemClick. unbind undoes this by clearing the stored views and removing both
 * click listeners. A binding can be unbound only once, because the second call finds the target
 * already null and throws. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set when it runs.
 */
package com.fendetor.certifi;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.views.SDDefaultView;
import com.fendetor.certifi.views.CertificationHeaderCardView;
import com.fendetor.certifi.views.CertificationHeaderView;
import com.fendetor.main.home.view.CommonCustomerServiceView;
import com.fendetor.rock.R;

public class CertificationDetailActivity_ViewBinding implements Unbinder {
  private CertificationDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the pay-management-expense view.
   */
  private View viewPayManagementExpense;

  /**
   * Kept only so unbind can remove the click listener from the quit-plan view, which has no field
   * on the activity.
   */
  private View viewCertificationQuitPlan;

  @UiThread
  public CertificationDetailActivity_ViewBinding(CertificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationDetailActivity_ViewBinding(final CertificationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonCustomerServiceView = Utils.findRequiredViewAsType(source, R.id.view_call_phone, "field 'commonCustomerServiceView'", CommonCustomerServiceView.class);
    target.certificationHeaderCardView = Utils.findRequiredViewAsType(source, R.id.rl_header_card_view, "field 'certificationHeaderCardView'", CertificationHeaderCardView.class);
    target.certificationHeaderView = Utils.findRequiredViewAsType(source, R.id.rl_certi_cardivew, "field 'certificationHeaderView'", CertificationHeaderView.class);
    target.recycleViewCommonProblem = Utils.findRequiredViewAsType(source, R.id.recycleView_common_problem, "field 'recycleViewCommonProblem'", RecyclerView.class);
    // This view both fills a field and takes a click listener, so it is found once untyped and
    // then cast. The description names both uses so that the error message is clear if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_pay_management_expense, "field 'tvPayManagementExpense' and method 'onItemClick'");
    target.tvPayManagementExpense = Utils.castView(view, R.id.tv_pay_management_expense, "field 'tvPayManagementExpense'", TextView.class);
    viewPayManagementExpense = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.certificationDefaultView = Utils.findRequiredViewAsType(source, R.id.view_certification_default, "field 'certificationDefaultView'", SDDefaultView.class);
    target.viewScrollview = Utils.findRequiredViewAsType(source, R.id.view_scrollview, "field 'viewScrollview'", ScrollView.class);
    // Looked up only to attach a handler; both this handler and the expense view's handler pass
    // the clicked view to the same onItemClick.
    view = Utils.findRequiredView(source, R.id.tv_certification_quit_plan, "method 'onItemClick'");
    viewCertificationQuitPlan = view;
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
    CertificationDetailActivity target = this.target;
    // The null target marks a binding that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonCustomerServiceView = null;
    target.certificationHeaderCardView = null;
    target.certificationHeaderView = null;
    target.recycleViewCommonProblem = null;
    target.tvPayManagementExpense = null;
    target.certificationDefaultView = null;
    target.viewScrollview = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    viewPayManagementExpense.setOnClickListener(null);
    viewPayManagementExpense = null;
    viewCertificationQuitPlan.setOnClickListener(null);
    viewCertificationQuitPlan = null;
  }
}
