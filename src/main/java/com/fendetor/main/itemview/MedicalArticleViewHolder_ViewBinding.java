/*
 * Binds MedicalArticleViewHolder's annotated fields by resolving each id in the holder's root
 * view. It attaches a debounced click listener to the main relative layout that calls onItemClick.
 * unbind clears the fields and that listener, and may run only once.
 */
package com.fendetor.main.itemview;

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

public class MedicalArticleViewHolder_ViewBinding implements Unbinder {
  private MedicalArticleViewHolder target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View mRelaMainView;

  @UiThread
  public MedicalArticleViewHolder_ViewBinding(final MedicalArticleViewHolder target, View source) {
    this.target = target;

    View view;
    // mViewLine is typed View, so no cast is needed; a missing id throws with this field name in
    // the message.
    target.mViewLine = Utils.findRequiredView(source, R.id.medicalhome_article_line, "field 'mViewLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.medicalhome_article_title, "field 'mTitle'", TextView.class);
    // The same view fills mRelaMain and receives the click listener, so the row is looked up only
    // once.
    view = Utils.findRequiredView(source, R.id.medicalhome_article_rela, "field 'mRelaMain' and method 'onItemClick'");
    target.mRelaMain = Utils.castView(view, R.id.medicalhome_article_rela, "field 'mRelaMain'", RelativeLayout.class);
    mRelaMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    // castView and findRequiredViewAsType throw if the found view is not of the requested class.
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.medicalhome_article_img, "field 'mImgLogo'", ImageView.class);
    target.mArticleTitle = Utils.findRequiredViewAsType(source, R.id.medicalhome_txttitle, "field 'mArticleTitle'", TextView.class);
    target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.medicalhome_txtcontent, "field 'mArticleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalArticleViewHolder target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mTitle = null;
    target.mRelaMain = null;
    target.mImgLogo = null;
    target.mArticleTitle = null;
    target.mArticleContent = null;

    mRelaMainView.setOnClickListener(null);
    mRelaMainView = null;
  }
}
