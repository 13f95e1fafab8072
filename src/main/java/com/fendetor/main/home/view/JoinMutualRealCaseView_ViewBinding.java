/*
 * Binds the banner and the headline TextView of JoinMutualRealCaseView by id, and unbind clears
 * them again. The one-argument constructor searches the view's own hierarchy. Each lookup fails
 * with an exception naming the field if the id is absent or has the wrong type.
 */
package com.fendetor.main.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.widget.customBanner.CustomBanner;

public class JoinMutualRealCaseView_ViewBinding implements Unbinder {
  private JoinMutualRealCaseView target;

  @UiThread
  public JoinMutualRealCaseView_ViewBinding(JoinMutualRealCaseView target) {
    this(target, target);
  }

  @UiThread
  public JoinMutualRealCaseView_ViewBinding(JoinMutualRealCaseView target, View source) {
    this.target = target;

    target.bannerRealCase = Utils.findRequiredViewAsType(source, R.id.banner_real_case, "field 'bannerRealCase'", CustomBanner.class);
    target.tvRealTrueTitle = Utils.findRequiredViewAsType(source, R.id.tv_real_true_title, "field 'tvRealTrueTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMutualRealCaseView target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerRealCase = null;
    target.tvRealTrueTitle = null;
  }
}
