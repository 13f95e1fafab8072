/*
 * Connects the view fields of HomeTodayRecViewHolderEdit to the children of a source view, and
 * later clears them. The constructor looks up each field by id and expected class. It fails on a
 * view that is missing or has another class. unbind nulls the fields and may run only once for
 * each binding.
 */
package com.fendetor.main.itemview.homecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeTodayRecViewHolderEdit_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind finds null and throws.
   */
  private HomeTodayRecViewHolderEdit target;

  @UiThread
  public HomeTodayRecViewHolderEdit_ViewBinding(HomeTodayRecViewHolderEdit target, View source) {
    this.target = target;

    // The field text passed with each lookup goes into the error message when the id is absent or
    // the view has another class.
    target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.rela_item, "field 'mRelaMain'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.home_todayrec_imgview, "field 'imgBg'", ImageView.class);
    target.imgIconTips = Utils.findRequiredViewAsType(source, R.id.img_icon_tips, "field 'imgIconTips'", ImageView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTxtTips'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mTxtBtn = Utils.findRequiredViewAsType(source, R.id.txt_btn, "field 'mTxtBtn'", TextView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_right_icon, "field 'mImgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTodayRecViewHolderEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that the check above rejects any repeated call.
    this.target = null;

    target.mRelaMain = null;
    target.imgBg = null;
    target.imgIconTips = null;
    target.mTxtTips = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtBtn = null;
    target.mImgIcon = null;
  }
}
