/*
 * Binds HomeJoinDropHeaderView's two text views by id into the target's fields, and unbind clears
 * them again. No click handling is set up, so no listener views need to be kept for unbind.
 */
package com.fendetor.main.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeJoinDropHeaderView_ViewBinding implements Unbinder {
  private HomeJoinDropHeaderView target;

  @UiThread
  public HomeJoinDropHeaderView_ViewBinding(HomeJoinDropHeaderView target) {
    this(target, target);
  }

  @UiThread
  public HomeJoinDropHeaderView_ViewBinding(HomeJoinDropHeaderView target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException with the field description in its message.
    target.tvMemberChooseNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_member_choose_desc, "field 'tvMemberChooseNumDesc'", TextView.class);
    target.tvMemberChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_today_join_num, "field 'tvMemberChooseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJoinDropHeaderView target = this.target;
    // Only one unbind is allowed; the second finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberChooseNumDesc = null;
    target.tvMemberChooseNum = null;
  }
}
