/*
 * Binds the title TextView and triangle ImageView of PubDetailSubHeaderItemView and routes clicks
 * on the item container to onItemClick through a debouncing listener. The container is kept in
 * mItemLayout so unbind can remove that listener. unbind clears target first, so it may run only
 * once.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubDetailSubHeaderItemView_ViewBinding implements Unbinder {
  private PubDetailSubHeaderItemView target;

  private View mItemLayout;

  @UiThread
  public PubDetailSubHeaderItemView_ViewBinding(PubDetailSubHeaderItemView target) {
    this(target, target);
  }

  @UiThread
  public PubDetailSubHeaderItemView_ViewBinding(final PubDetailSubHeaderItemView target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'mImgView'", ImageView.class);
    View view;
    // The click view goes through the same required lookup, with the method name in the message,
    // so a missing container ID fails at bind time and not at click time.
    view = Utils.findRequiredView(source, R.id.pub_detail_subheader_item_rl, "method 'onItemClick'");
    mItemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PubDetailSubHeaderItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtTitle = null;
    target.mImgView = null;

    // Removing the listener releases the anonymous listener's reference to the target.
    mItemLayout.setOnClickListener(null);
    mItemLayout = null;
  }
}
