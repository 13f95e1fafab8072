/*
 * Binds the seven annotated fields of PubMidSubHeader, the five labels, the indicator and the
 * nested card, to views found by id under a source view, and nulls them on unbind. Every lookup is
 * required, so a missing id or a view of another type throws with the quoted field name.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.widget.indicator.TextSubIndicator;

public class PubMidSubHeader_ViewBinding implements Unbinder {
  private PubMidSubHeader target;

  @UiThread
  public PubMidSubHeader_ViewBinding(PubMidSubHeader target) {
    // The single-argument form searches the header's own view tree.
    this(target, target);
  }

  @UiThread
  public PubMidSubHeader_ViewBinding(PubMidSubHeader target, View source) {
    this.target = target;

    target.mTxtMutual = Utils.findRequiredViewAsType(source, R.id.txt_mutual, "field 'mTxtMutual'", TextView.class);
    target.mTxtYoung = Utils.findRequiredViewAsType(source, R.id.txt_young, "field 'mTxtYoung'", TextView.class);
    target.mTxtOld = Utils.findRequiredViewAsType(source, R.id.txt_old, "field 'mTxtOld'", TextView.class);
    target.mTxtChild = Utils.findRequiredViewAsType(source, R.id.txt_child, "field 'mTxtChild'", TextView.class);
    target.mTxtAcc = Utils.findRequiredViewAsType(source, R.id.txt_acc, "field 'mTxtAcc'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.txt_indicator, "field 'indicator'", TextSubIndicator.class);
    // The nested card is bound as its own type, which already inflated and bound its own children
    // in its constructor.
    target.pubCardView = Utils.findRequiredViewAsType(source, R.id.pub_cardview, "field 'pubCardView'", PubMidCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMidSubHeader target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtMutual = null;
    target.mTxtYoung = null;
    target.mTxtOld = null;
    target.mTxtChild = null;
    target.mTxtAcc = null;
    target.indicator = null;
    target.pubCardView = null;
  }
}
