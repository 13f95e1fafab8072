/*
 * Binds the picture and caption fields of HomeEnterpriseView to the views with matching ids,
 * checking each one's type, and clears both fields on unbind. A lookup throws when a required id
 * is absent from the inflated layout.
 */
package com.fendetor.main.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeEnterpriseView_ViewBinding implements Unbinder {
  private HomeEnterpriseView target;

  @UiThread
  public HomeEnterpriseView_ViewBinding(HomeEnterpriseView target) {
    this(target, target);
  }

  @UiThread
  public HomeEnterpriseView_ViewBinding(HomeEnterpriseView target, View vv) {
    this.target = target;

    target.mImgView = Utils.findRequiredViewAsType(vv, R.id.enterprise_imgview, "field 'mImgView'", ImageView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(vv, R.id.enterprise_desc, "field 'mTxtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEnterpriseView target = this.target;
    // A repeat unbind throws, because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
    target.mTxtDesc = null;
  }
}
