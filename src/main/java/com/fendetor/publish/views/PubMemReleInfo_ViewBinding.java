/*
 * Binds PubMemReleInfo's four child views by id and sends clicks on the button to
 * target.onItemClick through a DebouncingOnClickListener. The button is also kept in
 * viewThirdPaper so that unbind can remove its click listener after nulling the target's fields. A
 * second unbind throws.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubMemReleInfo_ViewBinding implements Unbinder {
  private PubMemReleInfo target;

  /**
   * Held so unbind can detach the listener it set here; the target's own mBtnThirdPaper field is
   * cleared on its own.
   */
  private View viewThirdPaper;

  @UiThread
  public PubMemReleInfo_ViewBinding(PubMemReleInfo target) {
    this(target, target);
  }

  @UiThread
  public PubMemReleInfo_ViewBinding(final PubMemReleInfo target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.pub_mem_relainfo_title, "field 'mTxtTitle'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.pub_mem_gridview, "field 'mGridView'", GridView.class);
    // The button is found once as a plain View for the listener and then cast to Button for the
    // field; a view of another type fails the cast with the quoted description.
    view = Utils.findRequiredView(source, R.id.pub_mem_thirdpaper_title, "field 'mBtnThirdPaper' and method 'onItemClick'");
    target.mBtnThirdPaper = Utils.castView(view, R.id.pub_mem_thirdpaper_title, "field 'mBtnThirdPaper'", Button.class);
    viewThirdPaper = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // moved past the previous one, so a quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mKFItemView = Utils.findRequiredViewAsType(source, R.id.pub_mem_kfview, "field 'mKFItemView'", PubKFItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMemReleInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mGridView = null;
    target.mBtnThirdPaper = null;
    target.mKFItemView = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    viewThirdPaper.setOnClickListener(null);
    viewThirdPaper = null;
  }
}
