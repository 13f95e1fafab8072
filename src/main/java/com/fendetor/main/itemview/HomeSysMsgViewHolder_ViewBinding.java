/*
 * Wires the four views of HomeSysMsgViewHolder (content text, arrow, login text and main row) into
 * the holder's fields. Click handling is not wired here, since the holder sets its own listeners.
 * unbind clears the fields once, and a second call throws.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeSysMsgViewHolder_ViewBinding implements Unbinder {
  private HomeSysMsgViewHolder target;

  @UiThread
  public HomeSysMsgViewHolder_ViewBinding(HomeSysMsgViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or when the view does not match the expected
    // class. Note that rela_main is bound as a LinearLayout.
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.home_sysmsg_content, "field 'mTxtContent'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.mTxtLogin = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'mTxtLogin'", TextView.class);
    target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.rela_main, "field 'mRelaMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSysMsgViewHolder target = this.target;
    // unbind is single-use: target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;
    target.imgArrow = null;
    target.mTxtLogin = null;
    target.mRelaMain = null;
  }
}
