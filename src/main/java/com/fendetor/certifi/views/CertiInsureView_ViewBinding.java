/*
 * Connects a CertiInsureView to its layout. The constructor looks up the two text views and the
 * question-mark view under the source view and routes that view's clicks to onItemClick, and
 * unbind undoes both. A lookup throws when an id is missing or has the wrong type.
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

public class CertiInsureView_ViewBinding implements Unbinder {
  private CertiInsureView target;

  private View qaView;

  @UiThread
  public CertiInsureView_ViewBinding(CertiInsureView target) {
    // Passing the target as the source means the lookups search the view's own inflated children.
    this(target, target);
  }

  @UiThread
  public CertiInsureView_ViewBinding(final CertiInsureView target, View source) {
    this.target = target;

    View view;
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.certifi_plan_name, "field 'mTxtName'", TextView.class);
    target.mTxtPeriod = Utils.findRequiredViewAsType(source, R.id.certifi_plan_period, "field 'mTxtPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certifi_plan_qa, "method 'onItemClick'");
    qaView = view;
    // The debouncing listener drops a tap that comes too soon after the previous one, before it
    // reaches onItemClick.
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
    CertiInsureView target = this.target;
    // The first unbind nulls target, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtPeriod = null;

    qaView.setOnClickListener(null);
    qaView = null;
  }
}
