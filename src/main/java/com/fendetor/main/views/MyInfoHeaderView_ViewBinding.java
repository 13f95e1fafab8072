/*
 * Assigns the avatar, nickname and two icon fields of a MyInfoHeaderView from its inflated layout
 * and clears them on unbind. It sets no click listeners; MyInfoHeaderView attaches its own in init
 * after binding.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;

public class MyInfoHeaderView_ViewBinding implements Unbinder {
  private MyInfoHeaderView target;

  @UiThread
  public MyInfoHeaderView_ViewBinding(MyInfoHeaderView target) {
    // Target and source are the same view because the header inflates into itself.
    this(target, target);
  }

  @UiThread
  public MyInfoHeaderView_ViewBinding(MyInfoHeaderView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if its id is missing or the
    // view has another type.
    target.mCircleImgView = Utils.findRequiredViewAsType(source, R.id.circle_imgview, "field 'mCircleImgView'", CircleImageView.class);
    target.mTxtNickName = Utils.findRequiredViewAsType(source, R.id.myinfo_name, "field 'mTxtNickName'", TextView.class);
    target.imgViewSysMsg = Utils.findRequiredViewAsType(source, R.id.myinfo_img_sysmsg, "field 'imgViewSysMsg'", ImageView.class);
    target.imgViewSetting = Utils.findRequiredViewAsType(source, R.id.myinfo_img_setting, "field 'imgViewSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mCircleImgView = null;
    target.mTxtNickName = null;
    target.imgViewSysMsg = null;
    target.imgViewSetting = null;
  }
}
