/*
 * Assigns DialogQuestionPaper's annotated fields and its click handler to views found by id, and
 * unbind undoes this. The one-argument constructor searches the dialog's decor view, but the
 * two-argument form lets the dialog bind against its inflated layout instead. Each required lookup
 * fails at bind time if an id is missing or the view has the wrong type.
 */
package com.fendetor.medicalmain.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;

public class DialogQuestionPaper_ViewBinding implements Unbinder {
  private DialogQuestionPaper target;

  /**
   * The view is kept so that unbind can detach the click listener from it.
   */
  private View view7f090375;

  @UiThread
  public DialogQuestionPaper_ViewBinding(DialogQuestionPaper target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogQuestionPaper_ViewBinding(final DialogQuestionPaper target, View source) {
    this.target = target;

    View view;
    target.mCircleImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mCircleImgLogo'", CircleImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTxtBtn = Utils.findRequiredViewAsType(source, R.id.medicalhome_dialog_btn, "field 'mTxtBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.medicalhome_dialog_btn_rela, "method 'onItemClick'");
    view7f090375 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap advances only one page.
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
    DialogQuestionPaper target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding holds no reference to the dialog afterwards.
    this.target = null;

    target.mCircleImgLogo = null;
    target.mViewPager = null;
    target.mTxtBtn = null;

    view7f090375.setOnClickListener(null);
    view7f090375 = null;
  }
}
