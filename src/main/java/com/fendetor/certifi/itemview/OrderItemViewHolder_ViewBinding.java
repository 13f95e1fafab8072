/*
 * Connects an OrderItemViewHolder's view fields to the child views under a given root, and later
 * disconnects them. The constructor looks up each field's view by resource id and assigns it
 * straight into the holder. unbind sets every one of those fields back to null and forgets the
 * holder, so it can run only once per binding.
 */
package com.fendetor.certifi.itemview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.certifi.views.OrderItemMoreView;
import com.fendetor.rock.R;

public class OrderItemViewHolder_ViewBinding implements Unbinder {
  private OrderItemViewHolder target;

  @UiThread
  public OrderItemViewHolder_ViewBinding(OrderItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.mTxtTitleTips = Utils.findRequiredViewAsType(source, R.id.item_title_tips, "field 'mTxtTitleTips'", TextView.class);
    target.mRelaTop = Utils.findRequiredViewAsType(source, R.id.rela_card_top, "field 'mRelaTop'", RelativeLayout.class);
    target.mTxtInsuranceAdvanceName = Utils.findRequiredViewAsType(source, R.id.txt_insure_advance_name, "field 'mTxtInsuranceAdvanceName'", TextView.class);
    target.mTxtInsuranceAdvanceStatus = Utils.findRequiredViewAsType(source, R.id.item_insurance_advance_status, "field 'mTxtInsuranceAdvanceStatus'", TextView.class);
    target.mTxtInsureName = Utils.findRequiredViewAsType(source, R.id.txt_insure_name, "field 'mTxtInsureName'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_vip_name, "field 'mTxtName'", TextView.class);
    target.mTxtInsureStatus = Utils.findRequiredViewAsType(source, R.id.item_insurance_status, "field 'mTxtInsureStatus'", TextView.class);
    target.itemMoreView = Utils.findRequiredViewAsType(source, R.id.itemview_more, "field 'itemMoreView'", OrderItemMoreView.class);
    target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txt_item_more, "field 'mTxtMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemViewHolder target = this.target;
    // A second unbind fails here, because the line below clears the stored holder on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitleTips = null;
    target.mRelaTop = null;
    target.mTxtInsuranceAdvanceName = null;
    target.mTxtInsuranceAdvanceStatus = null;
    target.mTxtInsureName = null;
    target.mTxtName = null;
    target.mTxtInsureStatus = null;
    target.itemMoreView = null;
    target.mTxtMore = null;
  }
}
