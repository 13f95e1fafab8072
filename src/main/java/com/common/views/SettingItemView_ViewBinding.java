/*
 * Fills SettingItemView's four view fields. The main layout gets a debounced click handler and a
 * long-click handler, which call onItemClick and onItemLongClick. unbind clears the fields,
 * removes both handlers and can run only once.
 */
package com.common.views;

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

public class SettingItemView_ViewBinding implements Unbinder {
  private SettingItemView target;

  /**
   * Holds the main layout so both of its handlers can be removed in unbind after the target is
   * released.
   */
  private View viewRelaMain;

  @UiThread
  public SettingItemView_ViewBinding(SettingItemView target) {
    this(target, target);
  }

  @UiThread
  public SettingItemView_ViewBinding(final SettingItemView target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both methods, and the description lists all three so a
    // missing-id error says which ones needed it.
    view = Utils.findRequiredView(source, R.id.setting_rela_main, "field 'mRelaMain', method 'onItemClick', and method 'onItemLongClick'");
    target.mRelaMain = Utils.castView(view, R.id.setting_rela_main, "field 'mRelaMain'", RelativeLayout.class);
    viewRelaMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onItemLongClick(p0);
        // Returning true marks the long press as consumed, so the platform does not also deliver a
        // click when it is released.
        return true;
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.setting_txt_right, "field 'mTxtRight'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.setting_img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingItemView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaMain = null;
    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.imgArrow = null;

    // Both handlers are removed so the layout stops calling the released target.
    viewRelaMain.setOnClickListener(null);
    viewRelaMain.setOnLongClickListener(null);
    viewRelaMain = null;
  }
}
