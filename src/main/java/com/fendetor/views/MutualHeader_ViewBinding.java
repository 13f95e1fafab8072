/*
 * Connects MutualHeader's annotated fields and click method to views found by id in a source view,
 * and releases them in unbind. The constructor fills imgBack, mTxtTitle and mTxtRight and wires
 * the back button's click to onImgBack; unbind clears those fields and the click listener.
 */
package com.fendetor.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualHeader_ViewBinding implements Unbinder {
  private MutualHeader target;

  private View imgBackClickView;

  @UiThread
  public MutualHeader_ViewBinding(MutualHeader target) {
    // Uses the header itself as the source, so ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public MutualHeader_ViewBinding(final MutualHeader target, View source) {
    this.target = target;

    View view;
      // A missing id makes this lookup fail; the description string names the field and method in
      // that error.
      view = Utils.findRequiredView(source, R.id.mutual_header_imgback, "field 'imgBack' and method 'onImgBack'");
      target.imgBack = Utils.castView(view, R.id.mutual_header_imgback, "field 'imgBack'", ImageView.class);
      // Kept so unbind can remove the click listener later.
      imgBackClickView = view;
      // ButterKnife's debouncing listener drops rapid repeated clicks before calling onImgBack.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onImgBack(clickedView);
        }
      });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mutual_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.mutual_header_txt_right, "field 'mTxtRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualHeader target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mTxtTitle = null;
    target.mTxtRight = null;

      // Removing the listener drops the anonymous listener's hold on the header.
      imgBackClickView.setOnClickListener(null);
      imgBackClickView = null;
  }
}
