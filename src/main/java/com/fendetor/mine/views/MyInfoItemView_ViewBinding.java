/*
 * ButterKnife binding for MyInfoItemView. It assigns all seven view fields from the source and
 * attaches debouncing click listeners that call onItemClick to the row container, the right text
 * field and the right image. The text button is bound as a field only; MyInfoItemView attaches its
 * listener in updateInput. unbind clears the fields and the three listeners, and throws if called
 * twice.
 */
package com.fendetor.mine.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;

public class MyInfoItemView_ViewBinding implements Unbinder {
  private MyInfoItemView target;

  private View relaMainView;

  private View txtRightView;

  private View imgRightView;

  @UiThread
  public MyInfoItemView_ViewBinding(MyInfoItemView target) {
    this(target, target);
  }

  @UiThread
  public MyInfoItemView_ViewBinding(final MyInfoItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the inflated layout must contain every id
    // bound here.
    view = Utils.findRequiredView(source, R.id.myinfo_rl, "field 'mRelaMain' and method 'onItemClick'");
    target.mRelaMain = Utils.castView(view, R.id.myinfo_rl, "field 'mRelaMain'", RelativeLayout.class);
    relaMainView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a burst of taps on the row
    // yields one onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.myinfo_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinfo_txt_right, "field 'mTxtRight' and method 'onItemClick'");
    target.mTxtRight = Utils.castView(view, R.id.myinfo_txt_right, "field 'mTxtRight'", EditText.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_img_right, "field 'mImgRight' and method 'onItemClick'");
    target.mImgRight = Utils.castView(view, R.id.myinfo_img_right, "field 'mImgRight'", CircleImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // The divider is bound as a plain View; init hides it for bottom rows.
    target.mViewLine = Utils.findRequiredView(source, R.id.myinfo_line, "field 'mViewLine'");
    target.mTxtBtn = Utils.findRequiredViewAsType(source, R.id.txt_btn, "field 'mTxtBtn'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.myinfo_img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelaMain = null;
    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mImgRight = null;
    target.mViewLine = null;
    target.mTxtBtn = null;
    target.imgArrow = null;

    // Listeners are removed through the saved references because the matching target fields were
    // already set to null above.
    relaMainView.setOnClickListener(null);
    relaMainView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
