/*
 * Assigns the four HomeReliItemView fields of a MutualReliableViewHolder from the item view at
 * construction and nulls them in unbind. Each lookup both finds the view and casts it, so a
 * missing id or a view of another type throws during construction.
 */
package com.fendetor.main.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.main.views.HomeReliItemView;
import com.fendetor.rock.R;

public class MutualReliableViewHolder_ViewBinding implements Unbinder {
  private MutualReliableViewHolder target;

  @UiThread
  public MutualReliableViewHolder_ViewBinding(MutualReliableViewHolder target, View source) {
    this.target = target;

    target.itemReliCompany = Utils.findRequiredViewAsType(source, R.id.reli_item_company, "field 'itemReliCompany'", HomeReliItemView.class);
    target.itemReliBizRecord = Utils.findRequiredViewAsType(source, R.id.reli_item_bizrecord, "field 'itemReliBizRecord'", HomeReliItemView.class);
    target.itemReliSafe = Utils.findRequiredViewAsType(source, R.id.reli_item_safe, "field 'itemReliSafe'", HomeReliItemView.class);
    target.itemRiskCtr = Utils.findRequiredViewAsType(source, R.id.reli_item_riskctr, "field 'itemRiskCtr'", HomeReliItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and then clearing this.target lets the fields still be nulled,
    // while any second call to unbind throws instead.
    MutualReliableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemReliCompany = null;
    target.itemReliBizRecord = null;
    target.itemReliSafe = null;
    target.itemRiskCtr = null;
  }
}
