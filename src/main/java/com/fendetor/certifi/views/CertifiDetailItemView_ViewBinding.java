/*
 * Binds the five view fields of CertifiDetailItemView from a source view and routes clicks on the
 * main row layout to the view's onItemClick. unbind undoes both the field binding and the click
 * routing.
 */
package com.fendetor.certifi.views;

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

public class CertifiDetailItemView_ViewBinding implements Unbinder {
  private CertifiDetailItemView target;

  /**
   * Kept so that unbind can remove the click listener installed on the main row layout.
   */
  private View view7f0800a9;

  @UiThread
  public CertifiDetailItemView_ViewBinding(CertifiDetailItemView target) {
    this(target, target);
  }

  @UiThread
  public CertifiDetailItemView_ViewBinding(final CertifiDetailItemView target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.certifi_detail_title, "field 'mTxtTitle'", TextView.class);
    target.tvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'tvGetHelp'", TextView.class);
    target.mTxtTail = Utils.findRequiredViewAsType(source, R.id.certifi_detail_tail, "field 'mTxtTail'", TextView.class);
    // The main layout is looked up once and then serves both as the mRelaMain field, through
    // castView, and as the click target.
    view = Utils.findRequiredView(source, R.id.certifi_detail_rela_main, "field 'mRelaMain' and method 'onItemClick'");
    target.mRelaMain = Utils.castView(view, R.id.certifi_detail_rela_main, "field 'mRelaMain'", RelativeLayout.class);
    view7f0800a9 = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding a click to
    // onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiDetailItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.tvGetHelp = null;
    target.mTxtTail = null;
    target.mRelaMain = null;
    target.imgArrow = null;

    // Removing the listener drops the anonymous listener's reference to target, which would
    // otherwise keep the unbound view reachable from its child layout.
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
