/*
 * Connects JoinPlanBottomView's annotated fields and its click handler to the views inflated into
 * it, and undoes that on unbind. The constructor looks up the agreement view and the submit button
 * by id, failing when either is absent or of the wrong type. It also attaches a debouncing
 * listener that calls onItemClick. Unbind nulls the fields and detaches the listener, and a second
 * unbind throws.
 */
package com.fendetor.joinplan.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class JoinPlanBottomView_ViewBinding implements Unbinder {
  private JoinPlanBottomView target;

  private View joinPlanBtnView;

  @UiThread
  public JoinPlanBottomView_ViewBinding(JoinPlanBottomView target) {
    // Using the view as its own source means the ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public JoinPlanBottomView_ViewBinding(final JoinPlanBottomView target, View source) {
    this.target = target;

    View view;
    target.protoView = Utils.findRequiredViewAsType(source, R.id.join_plan_info, "field 'protoView'", LinearProtocalView.class);
    view = Utils.findRequiredView(source, R.id.join_plan_btn_cf, "field 'tvJoinPlanSubmit' and method 'onItemClick'");
    target.tvJoinPlanSubmit = Utils.castView(view, R.id.join_plan_btn_cf, "field 'tvJoinPlanSubmit'", TextView.class);
    // The button is kept so unbind can detach its listener after the target's fields are cleared.
    joinPlanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPlanBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protoView = null;
    target.tvJoinPlanSubmit = null;

    joinPlanBtnView.setOnClickListener(null);
    joinPlanBtnView = null;
  }
}
