/*
 * Binds the views of a PaySuccActivity layout into the activity's fields, attaches click handlers,
 * and undoes all of this in unbind. The one-argument constructor looks views up from the activity
 * window's decor view. The two-argument one looks them up from any given root, so it must run
 * after the layout is inflated. Three clickable views are kept in private fields so unbind can
 * detach their listeners. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.fendetor.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.fendetor.pay.views.PaySuccCardView;
import com.fendetor.publish.views.PubKFItemView;
import com.fendetor.rock.R;

public class PaySuccActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * binding as released.
   */
  private PaySuccActivity target;

  /**
   * This and the next two view fields exist only so unbind can remove the listeners attached in
   * the constructor.
   */
  private View viewPaySuccessAuthentication;

  private View viewPaySuccReviewMyInfo;

  private View viewPaySuccessAdvertisement;

  @UiThread
  public PaySuccActivity_ViewBinding(PaySuccActivity target) {
    // Passes the decor view as the root, so each id lookup searches the whole window content; if
    // setContentView has not run yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccActivity_ViewBinding(final PaySuccActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.pay_succ_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.pay_succ_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.pay_succ_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.pay_succ_title_sub, "field 'mTxtSubTitle'", TextView.class);
    // Clickable views are found first and cast afterwards, so the same View reference can take the
    // listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.pay_success_authentication, "field 'paySuccessAuthentication' and method 'onViewOnClick'");
    target.paySuccessAuthentication = Utils.castView(view, R.id.pay_success_authentication, "field 'paySuccessAuthentication'", TextView.class);
    viewPaySuccessAuthentication = view;
    // DebouncingOnClickListener drops a click that comes right after a handled one, so fast repeat
    // taps call onViewOnClick once; the authentication and review-info views share this handler,
    // which must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_succ_reviewmyinfo, "field 'mTxtReViewMyInfo' and method 'onViewOnClick'");
    target.mTxtReViewMyInfo = Utils.castView(view, R.id.pay_succ_reviewmyinfo, "field 'mTxtReViewMyInfo'", TextView.class);
    viewPaySuccReviewMyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    target.mTxtMediacal = Utils.findRequiredViewAsType(source, R.id.pay_succ_medical, "field 'mTxtMediacal'", TextView.class);
    target.mCardViewSucc = Utils.findRequiredViewAsType(source, R.id.pay_succ_cardview, "field 'mCardViewSucc'", PaySuccCardView.class);
    target.mItemKF = Utils.findRequiredViewAsType(source, R.id.pay_succ_kfview, "field 'mItemKF'", PubKFItemView.class);
    target.paySuccessUserInfo = Utils.findRequiredViewAsType(source, R.id.pay_success_user_info, "field 'paySuccessUserInfo'", TextView.class);
    target.ivCommonSuccessIcon = Utils.findRequiredViewAsType(source, R.id.iv_common_success_icon, "field 'ivCommonSuccessIcon'", ImageView.class);
    // The advertisement image gets its own handler, onClickIvAdvertisement, instead of the shared
    // onViewOnClick.
    view = Utils.findRequiredView(source, R.id.iv_pay_success_advertisement, "field 'ivAdvertisement' and method 'onClickIvAdvertisement'");
    target.ivAdvertisement = Utils.castView(view, R.id.iv_pay_success_advertisement, "field 'ivAdvertisement'", ImageView.class);
    viewPaySuccessAdvertisement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIvAdvertisement(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccActivity target = this.target;
    // Fails loudly on a second call instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field so the activity keeps no view references after unbind.
    target.mScrollView = null;
    target.mEmptyView = null;
    target.mTxtTitle = null;
    target.mTxtSubTitle = null;
    target.paySuccessAuthentication = null;
    target.mTxtReViewMyInfo = null;
    target.mTxtMediacal = null;
    target.mCardViewSucc = null;
    target.mItemKF = null;
    target.paySuccessUserInfo = null;
    target.ivCommonSuccessIcon = null;
    target.ivAdvertisement = null;

    // Removing the listeners drops the anonymous listeners' reference to the target activity.
    viewPaySuccessAuthentication.setOnClickListener(null);
    viewPaySuccessAuthentication = null;
    viewPaySuccReviewMyInfo.setOnClickListener(null);
    viewPaySuccReviewMyInfo = null;
    viewPaySuccessAdvertisement.setOnClickListener(null);
    viewPaySuccessAdvertisement = null;
  }
}
