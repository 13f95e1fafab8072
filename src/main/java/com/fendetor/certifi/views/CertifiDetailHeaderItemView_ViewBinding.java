/*
 * Connects the four view fields of CertifiDetailHeaderItemView to the views with matching ids in a
 * source view, and sets those fields back to null on unbind.
 */
package com.fendetor.certifi.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CertifiDetailHeaderItemView_ViewBinding implements Unbinder {
  private CertifiDetailHeaderItemView target;

  /**
   * Uses the view itself as the source, which fits views that inflate their layout into
   * themselves.
   */
  @UiThread
  public CertifiDetailHeaderItemView_ViewBinding(CertifiDetailHeaderItemView target) {
    this(target, target);
  }

  @UiThread
  public CertifiDetailHeaderItemView_ViewBinding(CertifiDetailHeaderItemView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view found has a different type.
    target.certificationDetailTitle = Utils.findRequiredViewAsType(source, R.id.certifi_detail_title, "field 'certificationDetailTitle'", TextView.class);
    target.certificationDetailTail = Utils.findRequiredViewAsType(source, R.id.certifi_detail_tail, "field 'certificationDetailTail'", TextView.class);
    target.ivQuestionMark = Utils.findRequiredViewAsType(source, R.id.iv_question_mark, "field 'ivQuestionMark'", ImageView.class);
    target.certifiDetailLayout = Utils.findRequiredViewAsType(source, R.id.certifi_detail_rela_main, "field 'certifiDetailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiDetailHeaderItemView target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificationDetailTitle = null;
    target.certificationDetailTail = null;
    target.ivQuestionMark = null;
    target.certifiDetailLayout = null;
  }
}
