/*
 * ButterKnife binding for MineBarView that fills its content and button fields from the source
 * view and routes debounced button clicks to onItemClick. unbind clears both fields and the
 * button's listener, and can succeed only once.
 */
package com.fendetor.mine.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineBarView_ViewBinding implements Unbinder {
  private MineBarView target;

  private View txtBtnView;

  @UiThread
  public MineBarView_ViewBinding(MineBarView target) {
    this(target, target);
  }

  @UiThread
  public MineBarView_ViewBinding(final MineBarView target, View source) {
    this.target = target;

    View view;
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.mine_bar_content, "field 'mTxtContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bar_btn, "field 'mTxtBtn' and method 'onItemClick'");
    target.mTxtBtn = Utils.castView(view, R.id.mine_bar_btn, "field 'mTxtBtn'", TextView.class);
    // Kept separately because unbind nulls the target's mTxtBtn field before it removes the
    // listener through this reference.
    txtBtnView = view;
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
    MineBarView target = this.target;
    // A null target marks the bindings as already cleared, so a repeated unbind fails at once
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;
    target.mTxtBtn = null;

    txtBtnView.setOnClickListener(null);
    txtBtnView = null;
  }
}
