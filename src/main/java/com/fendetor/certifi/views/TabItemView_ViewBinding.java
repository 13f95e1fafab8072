/*
 * A ButterKnife binding that fills TabItemView's two text fields from a source view and routes
 * clicks on the main layout to onItemClick. unbind undoes both. TabItemView.init creates it
 * through ButterKnife.bind(this).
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

public class TabItemView_ViewBinding implements Unbinder {
  private TabItemView target;

  private View certifiRelaMainView;

  @UiThread
  public TabItemView_ViewBinding(TabItemView target) {
    this(target, target);
  }

  @UiThread
  public TabItemView_ViewBinding(final TabItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in the message.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtInsureName = Utils.findRequiredViewAsType(source, R.id.txt_insure_name, "field 'mTxtInsureName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certifi_rela_main, "method 'onItemClick'");
    // The view is kept so that unbind can detach its listener.
    certifiRelaMainView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap yields one onItemClick.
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
    TabItemView target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtName = null;
    target.mTxtInsureName = null;

    certifiRelaMainView.setOnClickListener(null);
    certifiRelaMainView = null;
  }
}
