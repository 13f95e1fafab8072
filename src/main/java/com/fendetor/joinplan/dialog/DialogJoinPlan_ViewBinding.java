/*
 * Wires DialogJoinPlan's three view fields and its cancel click handler by looking the views up in
 * a source view, and undoes both in unbind. Each lookup fails fast when the id is absent or the
 * view has the wrong type.
 */
package com.fendetor.joinplan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class DialogJoinPlan_ViewBinding implements Unbinder {
  private DialogJoinPlan target;

  private View view2131231179;

  @UiThread
  public DialogJoinPlan_ViewBinding(DialogJoinPlan target) {
    // With no source given, the dialog's window decor view is searched, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogJoinPlan_ViewBinding(final DialogJoinPlan target, View source) {
    this.target = target;

    View view;
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.joinplan_dialog_recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.joinplan_dialog_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.joinplan_txt_title, "field 'mTxtTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.joinplan_txt_cancel, "method 'onItemClick'");
    view2131231179 = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession before
    // calling onItemClick.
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
    DialogJoinPlan target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleView = null;
    target.mTxtTitle = null;
    target.mTxtTips = null;

    view2131231179.setOnClickListener(null);
    view2131231179 = null;
  }
}
