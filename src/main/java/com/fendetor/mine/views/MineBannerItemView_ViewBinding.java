/*
 * ButterKnife binding for MineBannerItemView. The constructor looks up the four TextViews in the
 * source view, stores them in the target's fields and routes button clicks to onItemClick through
 * a debouncing listener. unbind reverses this once; a second call throws IllegalStateException.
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

public class MineBannerItemView_ViewBinding implements Unbinder {
  private MineBannerItemView target;

  private View btnView;

  @UiThread
  public MineBannerItemView_ViewBinding(MineBannerItemView target) {
    // The single-argument form searches the target view itself for every bound id.
    this(target, target);
  }

  @UiThread
  public MineBannerItemView_ViewBinding(final MineBannerItemView target, View source) {
    this.target = target;

    View view;
    target.mBannerTitle = Utils.findRequiredViewAsType(source, R.id.mine_banner_title, "field 'mBannerTitle'", TextView.class);
    target.mBannerContent = Utils.findRequiredViewAsType(source, R.id.mine_banner_content, "field 'mBannerContent'", TextView.class);
    target.mBannerContentTail = Utils.findRequiredViewAsType(source, R.id.mine_banner_content_tail, "field 'mBannerContentTail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_banner_btn, "field 'mBtn' and method 'onItemClick'");
    target.mBtn = Utils.castView(view, R.id.mine_banner_btn, "field 'mBtn'", TextView.class);
    // The button is kept separately so unbind can remove its click listener after the target's
    // fields have been cleared.
    btnView = view;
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
    MineBannerItemView target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerTitle = null;
    target.mBannerContent = null;
    target.mBannerContentTail = null;
    target.mBtn = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
