/*
 * Binds the item layout's views onto the fields of a MineMutalViewHolder and sends taps on three
 * of them to its onItemClick. The constructor looks up each view by id, casts it to the field's
 * declared type and assigns it. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once per binding.
 */
package com.fendetor.mine.itemview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineMutalViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private MineMutalViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same applies to the two
   * fields below.
   */
  private View relaClickView;

  private View okBtnClickView;

  private View delClickView;

  @UiThread
  public MineMutalViewHolder_ViewBinding(final MineMutalViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and the quoted description goes
    // into that error message.
    View viewRequiredView = Utils.findRequiredView(source, R.id.mine_mutual_rela, "field 'mRelaMain' and method 'onItemClick'");
    target.mRelaMain = Utils.castView(viewRequiredView, R.id.mine_mutual_rela, "field 'mRelaMain'", RelativeLayout.class);
    relaClickView = viewRequiredView;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession
    // before handing the click to doClick.
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_name, "field 'mTxtName'", TextView.class);
    target.mTxtInsurance = Utils.findRequiredViewAsType(source, R.id.mine_mutual_insurance, "field 'mTxtInsurance'", TextView.class);
    target.mTxtCardAmt = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_amt, "field 'mTxtCardAmt'", TextView.class);
    target.mTxtCardBottomTxt = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_bottom_txt, "field 'mTxtCardBottomTxt'", TextView.class);
    target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_bottom_status, "field 'mTxtStatus'", TextView.class);
    // The local variable is reused, and the view is also saved in okBtnClickView so unbind can
    // reach it after this constructor returns.
    viewRequiredView = Utils.findRequiredView(source, R.id.mine_mutula_insurance_btn, "field 'mBtnOk' and method 'onItemClick'");
    target.mBtnOk = Utils.castView(viewRequiredView, R.id.mine_mutula_insurance_btn, "field 'mBtnOk'", TextView.class);
    okBtnClickView = viewRequiredView;
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mTxtAmtTips = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_amt_tips, "field 'mTxtAmtTips'", TextView.class);
    // Bound as a plain View with no cast, since the field needs no subtype.
    target.mViewLineVer = Utils.findRequiredView(source, R.id.mine_mutual_card_bottom_line, "field 'mViewLineVer'");
    // Like the other two clickable views, the delete text shares the single onItemClick handler,
    // which receives the tapped View.
    viewRequiredView = Utils.findRequiredView(source, R.id.mine_mutial_txt_del, "field 'mTxtDel' and method 'onItemClick'");
    target.mTxtDel = Utils.castView(viewRequiredView, R.id.mine_mutial_txt_del, "field 'mTxtDel'", TextView.class);
    delClickView = viewRequiredView;
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMutalViewHolder target = this.target;
    // A second unbind on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaMain = null;
    target.mTxtName = null;
    target.mTxtInsurance = null;
    target.mTxtCardAmt = null;
    target.mTxtCardBottomTxt = null;
    target.mTxtStatus = null;
    target.mBtnOk = null;
    target.mTxtAmtTips = null;
    target.mViewLineVer = null;
    target.mTxtDel = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the holder reachable.
    relaClickView.setOnClickListener(null);
    relaClickView = null;
    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
  }
}
