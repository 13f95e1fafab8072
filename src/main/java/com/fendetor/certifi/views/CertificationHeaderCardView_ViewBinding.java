/*
 * Binds the three view fields of CertificationHeaderCardView and routes clicks on the money view
 * to onItemClick. unbind undoes both the field binding and the click routing.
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

public class CertificationHeaderCardView_ViewBinding implements Unbinder {
  private CertificationHeaderCardView target;

  /**
   * Holds the money view so that unbind can remove its listener, since this view is not kept in
   * any field of the card.
   */
  private View view7f080437;

  @UiThread
  public CertificationHeaderCardView_ViewBinding(CertificationHeaderCardView target) {
    this(target, target);
  }

  @UiThread
  public CertificationHeaderCardView_ViewBinding(final CertificationHeaderCardView target,
      View source) {
    this.target = target;

    View view;
    target.rlCertificationBg = Utils.findRequiredViewAsType(source, R.id.rl_certification_bg, "field 'rlCertificationBg'", RelativeLayout.class);
    target.tvMutualPlanName = Utils.findRequiredViewAsType(source, R.id.tv_huzhu_plan_name, "field 'tvMutualPlanName'", TextView.class);
    target.tvCertificationNumber = Utils.findRequiredViewAsType(source, R.id.tv_certification_number, "field 'tvCertificationNumber'", TextView.class);
    // This view is looked up only for its click handler, so the description names just the method.
    // A missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_mutual_money, "method 'onItemClick'");
    view7f080437 = view;
    // The debouncing listener filters out rapid repeated clicks before calling onItemClick.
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
    CertificationHeaderCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCertificationBg = null;
    target.tvMutualPlanName = null;
    target.tvCertificationNumber = null;

    // Clearing the listener releases the anonymous listener's reference to target after unbind.
    view7f080437.setOnClickListener(null);
    view7f080437 = null;
  }
}
