/*
 * Binds the five annotated fields of PubMidCardView to views found by id under a source view, and
 * clears them on unbind. Each lookup is required: a missing id or a view of the wrong type makes
 * Utils throw, naming the quoted field.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubMidCardView_ViewBinding implements Unbinder {
  private PubMidCardView target;

  @UiThread
  public PubMidCardView_ViewBinding(PubMidCardView target) {
    // The single-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public PubMidCardView_ViewBinding(PubMidCardView target, View source) {
    this.target = target;

    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.pub_midcard_recyleview, "field 'mRecyleView'", RecyclerView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.pub_card_name, "field 'mTxtName'", TextView.class);
    target.mTxtCase = Utils.findRequiredViewAsType(source, R.id.pub_card_content, "field 'mTxtCase'", TextView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.pub_card_desc, "field 'mTxtDesc'", TextView.class);
    target.mTxtBottomTips = Utils.findRequiredViewAsType(source, R.id.pub_card_tips_bottom, "field 'mTxtBottomTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMidCardView target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleView = null;
    target.mTxtName = null;
    target.mTxtCase = null;
    target.mTxtDesc = null;
    target.mTxtBottomTips = null;
  }
}
