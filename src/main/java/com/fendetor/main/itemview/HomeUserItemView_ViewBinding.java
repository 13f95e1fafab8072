/*
 * Binds the views of a HomeUserItemView layout to that item view's fields and wires two clickable
 * areas to its onItemClick method. The constructor looks up every required id in the source view
 * and casts each one to its field's type. It also keeps the two clicked views so that unbind can
 * later detach their listeners. unbind reverses all of this once; a second call throws.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;

public class HomeUserItemView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HomeUserItemView target;

  /**
   * Kept only so unbind can remove the click listener from the letter icon view.
   */
  private View mLetterIconView;

  private View mItemRelaView;

  /**
   * Uses the item view itself as the root in which all ids are searched, which compiles only
   * because HomeUserItemView is a View.
   */
  @UiThread
  public HomeUserItemView_ViewBinding(HomeUserItemView target) {
    this(target, target);
  }

  @UiThread
  public HomeUserItemView_ViewBinding(final HomeUserItemView target, View source) {
    this.target = target;

    View view;
    target.mCircleImgView = Utils.findRequiredViewAsType(source, R.id.home_user_ic_imgview, "field 'mCircleImgView'", CircleImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.home_user_title, "field 'mTxtName'", TextView.class);
    target.mTxtInsureName = Utils.findRequiredViewAsType(source, R.id.home_userinsure_name, "field 'mTxtInsureName'", TextView.class);
    target.mTxtAmt = Utils.findRequiredViewAsType(source, R.id.home_user_amt_txtview, "field 'mTxtAmt'", TextView.class);
    target.mTxtAmtUnit = Utils.findRequiredViewAsType(source, R.id.home_user_amt_txtview_unit, "field 'mTxtAmtUnit'", TextView.class);
    target.mTxtHelpAmt = Utils.findRequiredViewAsType(source, R.id.home_user_helpamt_txtview, "field 'mTxtHelpAmt'", TextView.class);
    target.mTxtHelpAmtUnit = Utils.findRequiredViewAsType(source, R.id.home_user_helpamt_txtview_unit, "field 'mTxtHelpAmtUnit'", TextView.class);
    target.mTxtRecvTime = Utils.findRequiredViewAsType(source, R.id.home_user_recvtime_txtview, "field 'mTxtRecvTime'", TextView.class);
    target.mTxtRecvTimeUnit = Utils.findRequiredViewAsType(source, R.id.home_user_recvtime_txtview_unit, "field 'mTxtRecvTimeUnit'", TextView.class);
    target.mTxtUserPicCnt = Utils.findRequiredViewAsType(source, R.id.home_userpic_txtcnt, "field 'mTxtUserPicCnt'", TextView.class);
    // One lookup serves both the letterIcon field and the click handler; findRequiredView throws
    // if the id is absent, quoting this description in the message.
    view = Utils.findRequiredView(source, R.id.home_userpic_imgview, "field 'letterIcon' and method 'onItemClick'");
    target.letterIcon = Utils.castView(view, R.id.home_userpic_imgview, "field 'letterIcon'", ImageView.class);
    mLetterIconView = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.mLetterRela = Utils.findRequiredViewAsType(source, R.id.home_userpic_rela, "field 'mLetterRela'", RelativeLayout.class);
    // The whole row has no field, only a listener, and calls the same onItemClick; the handler
    // gets the tapped view and can tell the icon from the row by its id.
    view = Utils.findRequiredView(source, R.id.home_useritemview_rela, "method 'onItemClick'");
    mItemRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target before nulling the field, so a second unbind throws instead of clearing
    // twice.
    HomeUserItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImgView = null;
    target.mTxtName = null;
    target.mTxtInsureName = null;
    target.mTxtAmt = null;
    target.mTxtAmtUnit = null;
    target.mTxtHelpAmt = null;
    target.mTxtHelpAmtUnit = null;
    target.mTxtRecvTime = null;
    target.mTxtRecvTimeUnit = null;
    target.mTxtUserPicCnt = null;
    target.letterIcon = null;
    target.mLetterRela = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which reference
    // the target.
    mLetterIconView.setOnClickListener(null);
    mLetterIconView = null;
    mItemRelaView.setOnClickListener(null);
    mItemRelaView = null;
  }
}
