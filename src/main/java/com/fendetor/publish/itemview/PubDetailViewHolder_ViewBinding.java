/*
 * Wires a PubDetailViewHolder to its item layout. The constructor looks up the icon, the main
 * RelativeLayout and two text views in the source view and writes them into the holder's fields.
 * It also sends clicks on the main layout to the holder's onRelaItemClick. unbind clears those
 * fields and the click listener, and can run only once per binding.
 */
package com.fendetor.publish.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubDetailViewHolder_ViewBinding implements Unbinder {
  private PubDetailViewHolder target;

  /**
   * Kept so unbind can detach the click listener from this view after the holder's mRelaMain field
   * has been nulled.
   */
  private View relaMainView;

  @UiThread
  public PubDetailViewHolder_ViewBinding(final PubDetailViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.pub_detail_icon, "field 'imgIcon'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both uses
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.pub_detail_rela_main, "field 'mRelaMain' and method 'onRelaItemClick'");
    target.mRelaMain = Utils.castView(view, R.id.pub_detail_rela_main, "field 'mRelaMain'", RelativeLayout.class);
    relaMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRelaItemClick(v);
      }
    });
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.pub_detail_name, "field 'mTxtName'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.pub_detail_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubDetailViewHolder target = this.target;
    // A second unbind throws here instead of clearing everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.mRelaMain = null;
    target.mTxtName = null;
    target.mTxtContent = null;

    relaMainView.setOnClickListener(null);
    relaMainView = null;
  }
}
