/*
 * ButterKnife.bind in MedicalHeaderViewHolder finds this class by name and runs its constructor,
 * which looks up the pager, the area layout, the picture card and the info view by id and stores
 * them in the holder. unbind clears them again and can succeed only once.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.main.views.HomeUInfoView;
import com.fendetor.rock.R;

public class MedicalHeaderViewHolder_ViewBinding implements Unbinder {
  private MedicalHeaderViewHolder target;

  @UiThread
  public MedicalHeaderViewHolder_ViewBinding(MedicalHeaderViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the item layout or if the
    // view there has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRelaArea = Utils.findRequiredViewAsType(source, R.id.rela_area, "field 'mRelaArea'", RelativeLayout.class);
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.rela_uinfo_notlogin, "field 'mImgView'", ImageView.class);
    target.mHomeUInfoView = Utils.findRequiredViewAsType(source, R.id.home_uinfo_view, "field 'mHomeUInfoView'", HomeUInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalHeaderViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRelaArea = null;
    target.mImgView = null;
    target.mHomeUInfoView = null;
  }
}
