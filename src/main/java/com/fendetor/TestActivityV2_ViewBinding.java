/*
 * Wires four buttons of a TestActivityV2 to its click handlers and undoes that wiring in unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor does the lookups and keeps each button so unbind can clear its listener. Three
 * buttons call onLogin and one calls onPublish, each passing the clicked view.
 */
package com.fendetor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class TestActivityV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it to mark the binding as cleared.
   */
  private TestActivityV2 target;

  private View viewBtnLogin;

  private View viewBtnWebview;

  private View viewBtnNotice;

  private View viewBtnMainpage;

  @UiThread
  public TestActivityV2_ViewBinding(TestActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivityV2_ViewBinding(final TestActivityV2 target, View source) {
    this.target = target;

    View view;
    // Throws an exception carrying the description string if the id is absent from source, so
    // every one of these buttons must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_webview, "method 'onLogin'");
    viewBtnWebview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onLogin'");
    viewBtnNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mainpage, "method 'onPublish'");
    viewBtnMainpage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublish(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the anonymous class that captured target, so the views no
    // longer reference the activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnWebview.setOnClickListener(null);
    viewBtnWebview = null;
    viewBtnNotice.setOnClickListener(null);
    viewBtnNotice = null;
    viewBtnMainpage.setOnClickListener(null);
    viewBtnMainpage = null;
  }
}
