/*
 * Connects AuthActivity's view fields to views looked up by id in a root view, and sends taps on
 * auth_btn_cfg to AuthActivity.onItemClick. All lookups happen in the constructor, so the layout
 * must already be set. unbind then nulls the same fields and detaches the listener, and it may be
 * called only once.
 */
package com.fendetor.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.fendetor.auth.views.AuthLinearView;
import com.fendetor.auth.views.AuthTipsView;
import com.fendetor.auth.views.ScrollTextView;
import com.fendetor.rock.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  /**
   * Holds the clickable button apart from target.mBtnTxt so unbind can still detach its listener
   * after the target's fields are cleared.
   */
  private View mBtnCfgView;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has a different type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.auth_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mRollTxtView = Utils.findRequiredViewAsType(source, R.id.auth_rollingtxtview, "field 'mRollTxtView'", ScrollTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.auth_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.mAuthLiearView = Utils.findRequiredViewAsType(source, R.id.auth_linearview, "field 'mAuthLiearView'", AuthLinearView.class);
    target.mLinearContent = Utils.findRequiredViewAsType(source, R.id.auth_linear_content, "field 'mLinearContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_cfg, "field 'mBtnTxt' and method 'onItemClick'");
    target.mBtnTxt = Utils.castView(view, R.id.auth_btn_cfg, "field 'mBtnTxt'", TextView.class);
    mBtnCfgView = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables it, so a
    // rapid double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.authTipsView = Utils.findRequiredViewAsType(source, R.id.auth_bottomview, "field 'authTipsView'", AuthTipsView.class);
    target.mTvStatementOut = Utils.findRequiredView(source, R.id.tv_statement_out, "field 'mTvStatementOut'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with this exception instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mRollTxtView = null;
    target.mEmptyView = null;
    target.mAuthLiearView = null;
    target.mLinearContent = null;
    target.mBtnTxt = null;
    target.authTipsView = null;
    target.mTvStatementOut = null;

    mBtnCfgView.setOnClickListener(null);
    mBtnCfgView = null;
  }
}
