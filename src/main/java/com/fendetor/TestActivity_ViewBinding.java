/*
 * Binds a TestActivity's views. Four layout views are found, cast and written straight into the
 * activity's fields, and twenty-seven buttons get debounced click listeners that call the
 * activity's handlers. The one-argument constructor searches the window's decor view, the
 * two-argument one accepts any root view and does every lookup, and unbind reverses each step.
 * Buttons are kept in private fields only so unbind can detach their listeners. Most buttons share
 * onBtnClick(View), while onMainPage, onSplashPage and onPageLogin take no argument and
 * onBtnItemClick takes the view.
 */
package com.fendetor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.views.wheelview.WheelView;
import com.fendetor.main.home.view.SDCustomStepView;
import com.fendetor.rock.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind nulls it, using null to detect a
   * second call.
   */
  private TestActivity target;

  /**
   * Each viewBtn field holds the button found for one id; it is set once in the constructor and
   * read only by unbind.
   */
  private View viewBtnMain;

  private View viewBtnSplash;

  private View viewBtnLogin;

  private View viewBtnMsg;

  private View viewBtnPubdetail;

  private View viewBtnPubdetailMem;

  private View viewBtnAlbumLocal;

  private View viewBtnPdf;

  private View viewBtnJoinplan;

  private View viewBtnNumIncreate;

  private View viewBtnLogout;

  private View viewBtnSetting;

  private View viewBtnBindmobile;

  private View viewBtnMyinfo;

  private View viewBtnWebview;

  private View viewBtnSucc;

  private View viewBtnVerify;

  private View viewBtnVerifySelf;

  private View viewBtnVerifyFamily;

  private View viewBtnShare;

  private View viewBtnDialogAge;

  private View viewBtnJoinplanMillion;

  private View viewBtnJump;

  private View viewBtnWechatPay;

  private View viewBtnSubmit;

  private View viewBtnUnHealthy;

  private View viewBtnCertifiDetail;

  /**
   * Uses the decor view, the root of the whole window, so it must run after the activity's content
   * view is set or the required lookups fail.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    // The listeners below capture the final parameter target, not this field, so nulling the field
    // in unbind does not stop them; only clearing the listeners does.
    this.target = target;

    View view;
    // findRequiredViewAsType requires the id to be present and casts the view to the given class,
    // failing with the quoted field description if either check fails; the result goes directly
    // into the activity's field.
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.sdCustomStepView = Utils.findRequiredViewAsType(source, R.id.view_step_case, "field 'sdCustomStepView'", SDCustomStepView.class);
    // The view with id wv_city must be a WheelView, so changing its type in the layout breaks
    // binding at runtime rather than at compile time.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'wheelView'", WheelView.class);
    // The local view is reused for every button, carrying each one from lookup to listener setup
    // and into its field.
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onMainPage'");
    viewBtnMain = view;
    // DebouncingOnClickListener routes clicks through doClick and ignores further clicks on any
    // debouncing listener until a re-enable posted to the main thread runs, so a quick double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no argument, so the clicked view is not passed on.
        target.onMainPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_splash, "method 'onSplashPage'");
    viewBtnSplash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSplashPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onPageLogin'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "method 'onBtnClick'");
    viewBtnMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onBtnClick is shared by the buttons from btn_msg through btn_un_healthy, each passing
        // its own view as v.
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pubdetail, "method 'onBtnClick'");
    viewBtnPubdetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pubdetail_mem, "method 'onBtnClick'");
    viewBtnPubdetailMem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album_local, "method 'onBtnClick'");
    viewBtnAlbumLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pdf, "method 'onBtnClick'");
    viewBtnPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_joinplan, "method 'onBtnClick'");
    viewBtnJoinplan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_increate, "method 'onBtnClick'");
    viewBtnNumIncreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onBtnClick'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onBtnClick'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bindmobile, "method 'onBtnClick'");
    viewBtnBindmobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myinfo, "method 'onBtnClick'");
    viewBtnMyinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_webview, "method 'onBtnClick'");
    viewBtnWebview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_succ, "method 'onBtnClick'");
    viewBtnSucc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onBtnClick'");
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_self, "method 'onBtnClick'");
    viewBtnVerifySelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_family, "method 'onBtnClick'");
    viewBtnVerifyFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onBtnClick'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_age, "method 'onBtnClick'");
    viewBtnDialogAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_joinplan_million, "method 'onBtnClick'");
    viewBtnJoinplanMillion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onBtnClick'");
    viewBtnJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_pay, "method 'onBtnClick'");
    viewBtnWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onBtnClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_un_healthy, "method 'onBtnClick'");
    viewBtnUnHealthy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The last button calls onBtnItemClick rather than onBtnClick, though it also passes the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btn_certifi_detail, "method 'onBtnItemClick'");
    viewBtnCertifiDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnItemClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this method, so the bindings made here are
   * still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    // A local copy is kept so the activity's fields can still be nulled after this.target is
    // cleared.
    TestActivity target = this.target;
    // Throws on a second unbind because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the four fields the constructor injected, so the activity no longer holds these views
    // after unbinding.
    target.llInput = null;
    target.etInput = null;
    target.sdCustomStepView = null;
    target.wheelView = null;

    // Removing each listener releases the anonymous class that captured target, so the buttons
    // stop pointing at the activity; then the binding's own reference to each button is dropped.
    viewBtnMain.setOnClickListener(null);
    viewBtnMain = null;
    viewBtnSplash.setOnClickListener(null);
    viewBtnSplash = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnMsg.setOnClickListener(null);
    viewBtnMsg = null;
    viewBtnPubdetail.setOnClickListener(null);
    viewBtnPubdetail = null;
    viewBtnPubdetailMem.setOnClickListener(null);
    viewBtnPubdetailMem = null;
    viewBtnAlbumLocal.setOnClickListener(null);
    viewBtnAlbumLocal = null;
    viewBtnPdf.setOnClickListener(null);
    viewBtnPdf = null;
    viewBtnJoinplan.setOnClickListener(null);
    viewBtnJoinplan = null;
    viewBtnNumIncreate.setOnClickListener(null);
    viewBtnNumIncreate = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewBtnBindmobile.setOnClickListener(null);
    viewBtnBindmobile = null;
    viewBtnMyinfo.setOnClickListener(null);
    viewBtnMyinfo = null;
    viewBtnWebview.setOnClickListener(null);
    viewBtnWebview = null;
    viewBtnSucc.setOnClickListener(null);
    viewBtnSucc = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewBtnVerifySelf.setOnClickListener(null);
    viewBtnVerifySelf = null;
    viewBtnVerifyFamily.setOnClickListener(null);
    viewBtnVerifyFamily = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnDialogAge.setOnClickListener(null);
    viewBtnDialogAge = null;
    viewBtnJoinplanMillion.setOnClickListener(null);
    viewBtnJoinplanMillion = null;
    viewBtnJump.setOnClickListener(null);
    viewBtnJump = null;
    viewBtnWechatPay.setOnClickListener(null);
    viewBtnWechatPay = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnUnHealthy.setOnClickListener(null);
    viewBtnUnHealthy = null;
    viewBtnCertifiDetail.setOnClickListener(null);
    viewBtnCertifiDetail = null;
  }
}
