/*
 * Binds the views of a MutualKFViewHolder from its item layout and wires the phone text view's
 * click to the holder's onKFClick; unbind reverses both. The constructor runs on the UI thread and
 * must finish before the holder reads mRelaMain, mTxtPhone or mTxtTime, and unbind may be called
 * only once.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualKFViewHolder_ViewBinding implements Unbinder {
  private MutualKFViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's own field has been cleared.
   */
  private View phoneView;

  @UiThread
  public MutualKFViewHolder_ViewBinding(final MutualKFViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.rela_main, "field 'mRelaMain'", RelativeLayout.class);
    // Fetched as a plain View first because one view feeds both the field cast and the click
    // listener; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone' and method 'onKFClick'");
    target.mTxtPhone = Utils.castView(view, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKFClick(v);
      }
    });
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualKFViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaMain = null;
    target.mTxtPhone = null;
    target.mTxtTime = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
