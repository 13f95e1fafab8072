/*
 * Attaches a CertifiBtnArea to its layout. The constructor looks up the three text views, then the
 * main and detail RelativeLayouts, which serve both as fields and as click targets that forward to
 * onItemClick. unbind clears all five fields and detaches both listeners. Any id missing from the
 * layout, or bound to a view of another type, makes the constructor throw.
 */
package com.fendetor.certifi.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CertifiBtnArea_ViewBinding implements Unbinder {
  private CertifiBtnArea target;

  private View relaMainView;

  private View relaUserDetailView;

  @UiThread
  public CertifiBtnArea_ViewBinding(CertifiBtnArea target) {
    this(target, target);
  }

  @UiThread
  public CertifiBtnArea_ViewBinding(final CertifiBtnArea target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_btn, "field 'mTxtTitle'", TextView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_btn_desc, "field 'mTxtDesc'", TextView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'mTxtRight'", TextView.class);
    // The description string names both the field and the method, so an error message points at
    // the binding that failed.
    view = Utils.findRequiredView(source, R.id.certifi_btn_rela_main, "field 'mRelaMain' and method 'onItemClick'");
    target.mRelaMain = Utils.castView(view, R.id.certifi_btn_rela_main, "field 'mRelaMain'", RelativeLayout.class);
    relaMainView = view;
    // The debounced listener drops a tap that arrives too soon after another, before it reaches
    // onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certifi_btn_area_detail, "field 'mRelaUserDetail' and method 'onItemClick'");
    target.mRelaUserDetail = Utils.castView(view, R.id.certifi_btn_area_detail, "field 'mRelaUserDetail'", RelativeLayout.class);
    relaUserDetailView = view;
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
    CertifiBtnArea target = this.target;
    // Calling unbind a second time throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtDesc = null;
    target.mTxtRight = null;
    target.mRelaMain = null;
    target.mRelaUserDetail = null;

    // Listeners are removed from the held views, not through the target, because the target's
    // fields were just nulled.
    relaMainView.setOnClickListener(null);
    relaMainView = null;
    relaUserDetailView.setOnClickListener(null);
    relaUserDetailView = null;
  }
}
