/*
 * ButterKnife.bind(target, view) builds this class for MsgItemViewHolder, locating it by the
 * target class name plus _ViewBinding. It resolves each annotated field from the inflated view by
 * resource id and checks its type, and unbind clears those fields again. The ids used here must
 * exist in the inflated card layout.
 */
package com.fendetor.message.itemview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MsgItemViewHolder_ViewBinding implements Unbinder {
  private MsgItemViewHolder target;

  @UiThread
  public MsgItemViewHolder_ViewBinding(MsgItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so a layout that drops one of these views fails when the holder is created,
    // not later.
    target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.msg_item_rela_card, "field 'mRelaMain'", RelativeLayout.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.msg_title_time, "field 'mTxtTime'", TextView.class);
    target.mTxtCardTitle = Utils.findRequiredViewAsType(source, R.id.msg_item_card_title, "field 'mTxtCardTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.home_item_content, "field 'mTxtContent'", TextView.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.home_sysmsg_recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mTxtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'mTxtDetail'", TextView.class);
    // The divider is only used as a plain View, so no type check is done for it.
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
  }

  /**
   * A second call throws, because the first call already cleared target; afterwards the holder's
   * view fields are all null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MsgItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaMain = null;
    target.mTxtTime = null;
    target.mTxtCardTitle = null;
    target.mTxtContent = null;
    target.mRecyleView = null;
    target.mTxtDetail = null;
    target.mViewLineBottom = null;
  }
}
