/*
 * Binds three views of JoinPlanActivity by resource id into its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and names the field
 * in its message.
 */
package com.fendetor.joinplan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.fendetor.joinplan.views.JoinPlanBottomView;
import com.fendetor.rock.R;

public class JoinPlanActivity_ViewBinding implements Unbinder {
  private JoinPlanActivity target;

  @UiThread
  public JoinPlanActivity_ViewBinding(JoinPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinPlanActivity_ViewBinding(JoinPlanActivity target, View source) {
    this.target = target;

    target.bottomView = Utils.findRequiredViewAsType(source, R.id.join_plan_bottomview, "field 'bottomView'", JoinPlanBottomView.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.joinplan_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPlanActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomView = null;
    target.mRecyleView = null;
    target.mEmptyView = null;
  }
}
