/*
 * Assigns PubMemTopView's five child views from source by id, including the custom
 * CircleImageView, PubItemTopView and PubMemTimeView, and sends debounced clicks on
 * pub_member_mutual_record to onRelaItemClick. The target has no field for the clicked view, so it
 * is kept in viewMutualRecord. After nulling the target's fields, unbind uses it to remove the
 * listener, and a second unbind throws.
 */
package com.fendetor.publish.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.main.views.PubItemTopView;
import com.fendetor.rock.R;

public class PubMemTopView_ViewBinding implements Unbinder {
  private PubMemTopView target;

  private View viewMutualRecord;

  @UiThread
  public PubMemTopView_ViewBinding(PubMemTopView target) {
    this(target, target);
  }

  @UiThread
  public PubMemTopView_ViewBinding(final PubMemTopView target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.pub_member_icon, "field 'imgIcon'", CircleImageView.class);
    target.mTxtNickName = Utils.findRequiredViewAsType(source, R.id.pub_member_nick, "field 'mTxtNickName'", TextView.class);
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.pub_member_subtitle, "field 'mTxtSubTitle'", TextView.class);
    // Typed lookups of the nested custom views throw if the layout places a different class under
    // these ids.
    target.mPubTopView = Utils.findRequiredViewAsType(source, R.id.pub_member_topview, "field 'mPubTopView'", PubItemTopView.class);
    target.mPubTimeView = Utils.findRequiredViewAsType(source, R.id.pub_member_timeview, "field 'mPubTimeView'", PubMemTimeView.class);
    // Found only to attach the click; the description names the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.pub_member_mutual_record, "method 'onRelaItemClick'");
    viewMutualRecord = view;
    // Debouncing means a quick second tap arriving before the main thread moves on does not call
    // onRelaItemClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelaItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PubMemTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind throw.
    this.target = null;

    target.imgIcon = null;
    target.mTxtNickName = null;
    target.mTxtSubTitle = null;
    target.mPubTopView = null;
    target.mPubTimeView = null;

    // Detaching the listener releases the anonymous listener's final reference to the target.
    viewMutualRecord.setOnClickListener(null);
    viewMutualRecord = null;
  }
}
