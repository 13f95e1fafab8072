/*
 * Assigns AuthInputItemView's fields and its button click to views found in the inflated layout,
 * and undoes that wiring in unbind; ButterKnife.bind(this) in the view finds and runs this
 * constructor.
 */
package com.fendetor.auth.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class AuthInputItemView_ViewBinding implements Unbinder {
  private AuthInputItemView target;

  private View mTxtBtnView;

  @UiThread
  public AuthInputItemView_ViewBinding(AuthInputItemView target) {
    // The view serves as its own source because the row inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public AuthInputItemView_ViewBinding(final AuthInputItemView target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.auth_input_title, "field 'mTxtTitle'", TextView.class);

    // These description strings appear in the exception thrown when a required view is missing
    // from the layout.
    View viewBtnTxt = Utils.findRequiredView(source, R.id.auth_input_btn, "field 'mTxtBtn' and method 'onItemClick'");
    target.mTxtBtn = Utils.castView(viewBtnTxt, R.id.auth_input_btn, "field 'mTxtBtn'", TextView.class);
    this.mTxtBtnView = viewBtnTxt;
    // The debouncing listener ignores further clicks delivered before the previous one has
    // finished dispatching.
    viewBtnTxt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });

    target.mEditTxt = Utils.findRequiredViewAsType(source, R.id.auth_edittxt, "field 'mEditTxt'", EditText.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrow'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.auth_item_line_bottom, "field 'mViewLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    AuthInputItemView target = this.target;
    // A second unbind fails at once, because the first one clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtBtn = null;

    target.mEditTxt = null;
    target.imgArrow = null;
    target.mViewLine = null;

    this.mTxtBtnView.setOnClickListener(null);
    this.mTxtBtnView = null;
  }
}
