/*
 * Wires a CertifiAdvanceBarView to its inflated layout. The constructor looks up three text views
 * by id, then finds the button and question-mark views, casts them into their fields and attaches
 * click listeners that forward to onItemClick. unbind reverses this by nulling every bound field
 * and detaching both listeners. The two click views are held here so they can be detached after
 * the target's fields are cleared.
 */
package com.fendetor.certifi.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CertifiAdvanceBarView_ViewBinding implements Unbinder {
  private CertifiAdvanceBarView target;

  private View btnView;

  private View qamarkView;

  @UiThread
  public CertifiAdvanceBarView_ViewBinding(CertifiAdvanceBarView target) {
    this(target, target);
  }

  @UiThread
  public CertifiAdvanceBarView_ViewBinding(final CertifiAdvanceBarView target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.certifi_detail_advance_bar_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.certifi_detail_advance_bar_tips, "field 'mTxtTips'", TextView.class);
    target.mTxtTail = Utils.findRequiredViewAsType(source, R.id.certifi_detail_advance_bar_tail, "field 'mTxtTail'", TextView.class);
    // A single lookup serves both the field and the click handler, so the same view instance is
    // cast and listened to.
    view = Utils.findRequiredView(source, R.id.certifi_detail_advance_bar_btn, "field 'mTxtBtn' and method 'onItemClick'");
    // castView throws if the found view is not a TextView.
    target.mTxtBtn = Utils.castView(view, R.id.certifi_detail_advance_bar_btn, "field 'mTxtBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qamark, "field 'mImgMark' and method 'onItemClick'");
    target.mImgMark = Utils.castView(view, R.id.img_qamark, "field 'mImgMark'", ImageView.class);
    qamarkView = view;
    // Uses the same debounced forwarding as the button; onItemClick then tells the two apart by
    // view id.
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
    CertifiAdvanceBarView target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtTips = null;
    target.mTxtTail = null;
    target.mTxtBtn = null;
    target.mImgMark = null;

    btnView.setOnClickListener(null);
    btnView = null;
    qamarkView.setOnClickListener(null);
    qamarkView = null;
  }
}
