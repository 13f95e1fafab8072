/*
 * Connects a HorizontalBtnView to its inflated children. The constructor assigns the four
 * annotated view fields and routes clicks on horizon_linear_main to onViewClick, and unbind
 * detaches both again. unbind may be called only once per binding.
 */
package com.fendetor.main.views;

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

public class HorizontalBtnView_ViewBinding implements Unbinder {
  private HorizontalBtnView target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View horizonLinearMainView;

  @UiThread
  public HorizontalBtnView_ViewBinding(HorizontalBtnView target) {
    // The view is its own source because HorizontalBtnView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public HorizontalBtnView_ViewBinding(final HorizontalBtnView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has the wrong type.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'mImgView'", ImageView.class);
    target.mRelaContentView = Utils.findRequiredViewAsType(source, R.id.rela_content_view, "field 'mRelaContentView'", RelativeLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_view_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTitleSub = Utils.findRequiredViewAsType(source, R.id.txt_view_title_sub, "field 'mTxtTitleSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.horizon_linear_main, "method 'onViewClick'");
    horizonLinearMainView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // burst of taps calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalBtnView target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
    target.mRelaContentView = null;
    target.mTxtTitle = null;
    target.mTxtTitleSub = null;

    horizonLinearMainView.setOnClickListener(null);
    horizonLinearMainView = null;
  }
}
