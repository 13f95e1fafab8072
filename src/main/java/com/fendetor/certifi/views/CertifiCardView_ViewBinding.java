/*
 * Attaches a CertifiCardView to its inflated layout. The constructor looks up eight views by id
 * and casts them into the card's fields, five of them CertifiDetailItemView items. It then finds
 * three link views that have no fields of their own and routes their clicks to onItemClick. Those
 * three views are held only here, so unbind can detach their listeners after clearing the card's
 * fields. Each lookup throws if its id is missing or the view has another type, so the layout must
 * contain all eleven ids.
 */
package com.fendetor.certifi.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CertifiCardView_ViewBinding implements Unbinder {
  private CertifiCardView target;

  private View conventionView;

  private View healthView;

  private View planView;

  @UiThread
  public CertifiCardView_ViewBinding(CertifiCardView target) {
    // The card itself is the search root, so ids are found among its own inflated children.
    this(target, target);
  }

  @UiThread
  public CertifiCardView_ViewBinding(final CertifiCardView target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.certifi_card_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.certifi_no, "field 'mTxtNo'", TextView.class);
    target.mLinearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'mLinearContent'", LinearLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", CertifiDetailItemView.class);
    target.itemAmt = Utils.findRequiredViewAsType(source, R.id.item_amt, "field 'itemAmt'", CertifiDetailItemView.class);
    target.itemNo = Utils.findRequiredViewAsType(source, R.id.item_idno, "field 'itemNo'", CertifiDetailItemView.class);
    target.itemRela = Utils.findRequiredViewAsType(source, R.id.item_rela, "field 'itemRela'", CertifiDetailItemView.class);
    target.itemActivi = Utils.findRequiredViewAsType(source, R.id.item_activi_date, "field 'itemActivi'", CertifiDetailItemView.class);
    // Only the click is bound for these views; no card field holds them.
    view = Utils.findRequiredView(source, R.id.txt_convention, "method 'onItemClick'");
    conventionView = view;
    // The debounced listener drops a tap that comes too soon after the previous one, so only
    // accepted taps reach onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_health, "method 'onItemClick'");
    healthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_plan, "method 'onItemClick'");
    planView = view;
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
    CertifiCardView target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtNo = null;
    target.mLinearContent = null;
    target.itemName = null;
    target.itemAmt = null;
    target.itemNo = null;
    target.itemRela = null;
    target.itemActivi = null;

    // Detaching through the held views stops the links from calling into a card whose fields are
    // now null.
    conventionView.setOnClickListener(null);
    conventionView = null;
    healthView.setOnClickListener(null);
    healthView = null;
    planView.setOnClickListener(null);
    planView = null;
  }
}
