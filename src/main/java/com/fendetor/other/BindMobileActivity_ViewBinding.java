/*
 * Connects BindMobileActivity's bound fields to the views found under a root view, and sends
 * clicks on the countdown label, main button and hotline row to onItemClick through debouncing
 * listeners. The constructor runs on the UI thread once the layout exists, because any missing id
 * makes the required-view lookup throw. unbind reverses the setup by nulling every bound field and
 * detaching the three listeners, and a second call throws.
 */
package com.fendetor.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View timerDownView;
  private View okView;
  private View kfPhoneView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.bind_mobile_header, "field 'mHeader'", MutualHeader.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.bind_mobile_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.bind_mobile_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    // One lookup serves both the field and the click target, and the view is then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.bind_phone_timerdown, "field 'mTxtTimerDown' and method 'onItemClick'");
    target.mTxtTimerDown = Utils.castView(view, R.id.bind_phone_timerdown, "field 'mTxtTimerDown'", TextView.class);
    timerDownView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mEditTxt = Utils.findRequiredViewAsType(source, R.id.edit_txt_phone, "field 'mEditTxt'", EditText.class);
    target.mEditVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_txt_verifycode, "field 'mEditVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_mobile_btn, "field 'mBtnOk' and method 'onItemClick'");
    target.mBtnOk = Utils.castView(view, R.id.bind_mobile_btn, "field 'mBtnOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mRelaBindMobile = Utils.findRequiredViewAsType(source, R.id.bind_rela_mobile, "field 'mRelaBindMobile'", RelativeLayout.class);
    target.mRelaBindCode = Utils.findRequiredViewAsType(source, R.id.bind_rela_code, "field 'mRelaBindCode'", RelativeLayout.class);
    target.mRelaBindAlready = Utils.findRequiredViewAsType(source, R.id.bind_mobile_rela_already_bind, "field 'mRelaBindAlready'", RelativeLayout.class);
    target.mTxtPhoneAlreadyBind = Utils.findRequiredViewAsType(source, R.id.bind_mobile_txtview_already_phone, "field 'mTxtPhoneAlreadyBind'", TextView.class);
    target.mLinearKf = Utils.findRequiredViewAsType(source, R.id.bind_mobile_linear_kf, "field 'mLinearKf'", LinearLayout.class);
    // The hotline row has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.bind_mobile_kf_phone, "method 'onItemClick'");
    kfPhoneView = view;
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
    BindMobileActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mScrollView = null;
    target.mEmptyView = null;
    target.mTxtTimerDown = null;
    target.mEditTxt = null;
    target.mEditVerifyCode = null;
    target.mBtnOk = null;
    target.mRelaBindMobile = null;
    target.mRelaBindCode = null;
    target.mRelaBindAlready = null;
    target.mTxtPhoneAlreadyBind = null;
    target.mLinearKf = null;

    // Detaching the listeners drops their references to the activity.
    timerDownView.setOnClickListener(null);
    timerDownView = null;
    okView.setOnClickListener(null);
    okView = null;
    kfPhoneView.setOnClickListener(null);
    kfPhoneView = null;
  }
}
