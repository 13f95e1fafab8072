/*
 * ButterKnife binding for CertiDialogQuit. The constructor finds the RecyclerView and EditText in
 * the source view, assigns them to the dialog, and gives both buttons debounced click listeners
 * that call onItemClick. unbind undoes this once, clearing fields and listeners, and a second call
 * throws IllegalStateException. The one-argument constructor binds against the window's decor
 * view, whereas CertiDialogQuit binds against its inflated view.
 */
package com.fendetor.certifi.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CertiDialogQuit_ViewBinding implements Unbinder {
  private CertiDialogQuit target;

  /**
   * The button views are kept only so unbind can detach their listeners.
   */
  private View thinkView;
  private View quiteView;

  @UiThread
  public CertiDialogQuit_ViewBinding(CertiDialogQuit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertiDialogQuit_ViewBinding(final CertiDialogQuit target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or has
    // the wrong type.
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mEditTxt = Utils.findRequiredViewAsType(source, R.id.dialog_input_txt, "field 'mEditTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_think, "method 'onItemClick'");
    thinkView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quite, "method 'onItemClick'");
    quiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertiDialogQuit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.mRecyleView = null;
    target.mEditTxt = null;

    thinkView.setOnClickListener(null);
    thinkView = null;
    quiteView.setOnClickListener(null);
    quiteView = null;
  }
}
