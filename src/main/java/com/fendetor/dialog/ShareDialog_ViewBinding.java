/*
 * A ButterKnife binding for ShareDialog. It looks up six required views in the source, keeps each
 * one and gives each a debounced click listener that forwards to ShareDialog.onItemClick, which
 * tells them apart by id. unbind clears the target and removes all six listeners, and it may run
 * only once.
 */
package com.fendetor.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View dialogCancelView;

  private View layoutWechatView;

  private View layoutWechatFriendView;

  private View layoutQqView;

  private View layoutQzoneView;

  private View layoutWeiboView;

  /**
   * Searches from the window's decor view. ShareDialog.onCreate instead binds against its inflated
   * root, which goes through the two-argument constructor.
   */
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the method, if the id is missing from the source, so all six ids
    // must be in the layout being bound.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onItemClick'");
    dialogCancelView = view;
    // Debounced so that rapid repeat taps give one callback; the first callback already dismisses
    // the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onItemClick'");
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat_friend, "method 'onItemClick'");
    layoutWechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "method 'onItemClick'");
    layoutQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qzone, "method 'onItemClick'");
    layoutQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weibo, "method 'onItemClick'");
    layoutWeiboView = view;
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
    // A second call throws. The target is cleared first, then each stored view loses its listener
    // and its reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
    layoutWechatFriendView.setOnClickListener(null);
    layoutWechatFriendView = null;
    layoutQqView.setOnClickListener(null);
    layoutQqView = null;
    layoutQzoneView.setOnClickListener(null);
    layoutQzoneView = null;
    layoutWeiboView.setOnClickListener(null);
    layoutWeiboView = null;
  }
}
