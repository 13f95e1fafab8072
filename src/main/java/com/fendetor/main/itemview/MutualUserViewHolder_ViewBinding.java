/*
 * Binds the ViewPager and LinePageIndicator fields of a MutualUserViewHolder from the item view
 * and clears them on unbind. Both lookups cast to the declared type and throw if the id is missing
 * or the view has another type, so a layout lacking either view fails at construction.
 */
package com.fendetor.main.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.widget.indicator.LinePageIndicator;

public class MutualUserViewHolder_ViewBinding implements Unbinder {
  private MutualUserViewHolder target;

  @UiThread
  public MutualUserViewHolder_ViewBinding(MutualUserViewHolder target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_home_user, "field 'mViewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'pageIndicator'", LinePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.pageIndicator = null;
  }
}
