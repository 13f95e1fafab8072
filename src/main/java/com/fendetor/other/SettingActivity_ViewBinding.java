/*
 * Binds SettingActivity's views by resource id from a root view and attaches a debounced click
 * listener to the bottom button that forwards to onItemClick. unbind clears every bound field and
 * that listener. Required lookups throw when an id is missing, so construction must happen after
 * the layout is in place.
 */
package com.fendetor.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.views.SettingItemView;
import com.fendetor.rock.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View txtBtnView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.itemAbout = Utils.findRequiredViewAsType(source, R.id.item_about, "field 'itemAbout'", SettingItemView.class);
    target.itemQu = Utils.findRequiredViewAsType(source, R.id.item_common_qu, "field 'itemQu'", SettingItemView.class);
    target.itemContactKf = Utils.findRequiredViewAsType(source, R.id.item_kf, "field 'itemContactKf'", SettingItemView.class);
    target.itemSystemPermission = Utils.findRequiredViewAsType(source, R.id.item_system_permission, "field 'itemSystemPermission'", SettingItemView.class);
    target.itemVer = Utils.findRequiredViewAsType(source, R.id.item_version, "field 'itemVer'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'mTxtBtn' and method 'onItemClick'");
    target.mTxtBtn = Utils.castView(view, R.id.setting_btn, "field 'mTxtBtn'", TextView.class);
    // The button view is kept so unbind can remove its click listener.
    txtBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.itemPrivacy = Utils.findRequiredViewAsType(source, R.id.item_privacy, "field 'itemPrivacy'", SettingItemView.class);
    target.itemConvention = Utils.findRequiredViewAsType(source, R.id.item_convention, "field 'itemConvention'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAbout = null;
    target.itemQu = null;
    target.itemContactKf = null;
    target.itemSystemPermission = null;
    target.itemVer = null;
    target.mTxtBtn = null;
    target.itemPrivacy = null;
    target.itemConvention = null;

    txtBtnView.setOnClickListener(null);
    txtBtnView = null;
  }
}
