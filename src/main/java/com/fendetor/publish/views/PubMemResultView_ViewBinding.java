/*
 * Binds PubMemResultView's title and result text views and puts a debounced click listener on
 * pub_mem_question that calls target.onItemClick. The target has no field for the question view,
 * so it is kept here in viewQuestion, and unbind uses it to remove the listener.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubMemResultView_ViewBinding implements Unbinder {
  private PubMemResultView target;

  private View viewQuestion;

  @UiThread
  public PubMemResultView_ViewBinding(PubMemResultView target) {
    this(target, target);
  }

  @UiThread
  public PubMemResultView_ViewBinding(final PubMemResultView target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.pub_mem_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtResult = Utils.findRequiredViewAsType(source, R.id.pub_mem_result_content, "field 'mTxtResult'", TextView.class);
    // Found only for the click; the description names the method, since no field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.pub_mem_question, "method 'onItemClick'");
    viewQuestion = view;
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
    PubMemResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind throw.
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtResult = null;

    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
  }
}
