/*
 * Created by ButterKnife.bind in MutualEnterpriseViewHolder's constructor. It assigns the three
 * enterprise slots by id, and unbind nulls them and allows only one call.
 */
package com.fendetor.main.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.main.views.HomeEnterpriseView;
import com.fendetor.rock.R;

public class MutualEnterpriseViewHolder_ViewBinding implements Unbinder {
  private MutualEnterpriseViewHolder target;

  @UiThread
  public MutualEnterpriseViewHolder_ViewBinding(MutualEnterpriseViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the bind fail here, before the holder builds
    // itemViews.
    target.itemFirst = Utils.findRequiredViewAsType(source, R.id.item_first, "field 'itemFirst'", HomeEnterpriseView.class);
    target.itemSecond = Utils.findRequiredViewAsType(source, R.id.item_second, "field 'itemSecond'", HomeEnterpriseView.class);
    target.itemThird = Utils.findRequiredViewAsType(source, R.id.item_third, "field 'itemThird'", HomeEnterpriseView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualEnterpriseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFirst = null;
    target.itemSecond = null;
    target.itemThird = null;
  }
}
