/*
 * Binds the views of SystemPermissionActivity's layout to its fields, sends clicks to its
 * onItemClick method, and undoes both in unbind. The two-argument constructor does the work. The
 * one-argument form searches the window's decor view, so the activity's content view must already
 * be set. Four image views get a debounced listener and a reference kept here so unbind can detach
 * it; the message switch is bound as a field only and takes no clicks.
 */
package com.fendetor.other;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class SystemPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private SystemPermissionActivity target;

  private View viewSwitchCamera;

  private View viewSwitchPhone;

  private View viewSwitchSave;

  private View viewSwitchPhoneCode;

  @UiThread
  public SystemPermissionActivity_ViewBinding(SystemPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemPermissionActivity_ViewBinding(SystemPermissionActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception carrying this description when the id is absent from
    // source, so each bound view must exist in the layout; castView likewise rejects a view that
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'ivSwitchCamera' and method 'onItemClick'");
    target.ivSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'ivSwitchCamera'", ImageView.class);
    viewSwitchCamera = view;
    // All four clickable switches share onItemClick, which tells them apart by the view passed in.
    // The debouncing base drops a click that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.ivSwitchMessage = Utils.findRequiredViewAsType(source, R.id.iv_switch_message, "field 'ivSwitchMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_phone, "field 'ivWitchPhone' and method 'onItemClick'");
    target.ivWitchPhone = Utils.castView(view, R.id.iv_switch_phone, "field 'ivWitchPhone'", ImageView.class);
    viewSwitchPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_save, "field 'ivSwitchSave' and method 'onItemClick'");
    target.ivSwitchSave = Utils.castView(view, R.id.iv_switch_save, "field 'ivSwitchSave'", ImageView.class);
    viewSwitchSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_phone_code, "field 'iv_switch_phone_code' and method 'onItemClick'");
    target.iv_switch_phone_code = Utils.castView(view, R.id.iv_switch_phone_code, "field 'iv_switch_phone_code'", ImageView.class);
    viewSwitchPhoneCode = view;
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
    SystemPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitchCamera = null;
    target.ivSwitchMessage = null;
    target.ivWitchPhone = null;
    target.ivSwitchSave = null;
    target.iv_switch_phone_code = null;

    // Removing the listeners drops the anonymous handlers that hold the activity, so the views no
    // longer keep it reachable.
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewSwitchPhone.setOnClickListener(null);
    viewSwitchPhone = null;
    viewSwitchSave.setOnClickListener(null);
    viewSwitchSave = null;
    viewSwitchPhoneCode.setOnClickListener(null);
    viewSwitchPhoneCode = null;
  }
}
