/*
 * Assigns the ten bound fields of HomeUInfoView from views found by id under a source view and
 * nulls them again on unbind. It sets no listeners, because HomeUInfoView attaches its own click
 * listener to four of these views after binding.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeUInfoView_ViewBinding implements Unbinder {
  private HomeUInfoView target;

  @UiThread
  public HomeUInfoView_ViewBinding(HomeUInfoView target) {
    // With the target as source, lookups search the view's own inflated children, so the layout
    // must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public HomeUInfoView_ViewBinding(HomeUInfoView target, View source) {
    this.target = target;

    target.mRelaInfo = Utils.findRequiredViewAsType(source, R.id.rela_uinfo, "field 'mRelaInfo'", RelativeLayout.class);
    target.mRelaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'mRelaTop'", RelativeLayout.class);
    target.mTxtTop = Utils.findRequiredViewAsType(source, R.id.txt_top_tips, "field 'mTxtTop'", TextView.class);
    target.mTxtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'mTxtNickName'", TextView.class);
    target.mTxtInsureName = Utils.findRequiredViewAsType(source, R.id.insure_name, "field 'mTxtInsureName'", TextView.class);
    target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
    target.mTxtSurplus = Utils.findRequiredViewAsType(source, R.id.txt_surplus, "field 'mTxtSurplus'", TextView.class);
    target.mTxtMaxPay = Utils.findRequiredViewAsType(source, R.id.txt_maxpay, "field 'mTxtMaxPay'", TextView.class);
    target.mTxtBtn = Utils.findRequiredViewAsType(source, R.id.txt_btn, "field 'mTxtBtn'", TextView.class);
    target.mTxtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'mTxtDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind call fails with
    // IllegalStateException instead of nulling the fields again; the fields are set by plain
    // assignment, so each must be non-private in HomeUInfoView.
    HomeUInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaInfo = null;
    target.mRelaTop = null;
    target.mTxtTop = null;
    target.mTxtNickName = null;
    target.mTxtInsureName = null;
    target.mTxtStatus = null;
    target.mTxtSurplus = null;
    target.mTxtMaxPay = null;
    target.mTxtBtn = null;
    target.mTxtDel = null;
  }
}
