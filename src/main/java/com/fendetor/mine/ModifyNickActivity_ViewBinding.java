/*
 * Connects ModifyNickActivity's annotated fields and click handler to views found under a given
 * root, which defaults to the window's decor view. The title, OK button and edit box are looked up
 * by id and cast, failing if one is missing or of the wrong type. The OK button and the back image
 * both route clicks through a debouncing listener to onItemClick. unbind clears those fields and
 * listeners and can run only once.
 */
package com.fendetor.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class ModifyNickActivity_ViewBinding implements Unbinder {

  private ModifyNickActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View viewBtnOk;
  private View viewImgLeft;

  @UiThread
  public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickActivity_ViewBinding(final ModifyNickActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The description string goes into the error raised if the view is absent, naming both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onItemClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    viewBtnOk = view;
    // DebouncingOnClickListener ignores a second click arriving in quick succession, so a double
    // tap on OK does not start two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mEditTxt = Utils.findRequiredViewAsType(source, R.id.modify_nick_edittxt, "field 'mEditTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onItemClick'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mBtnOk = null;
    target.mEditTxt = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
