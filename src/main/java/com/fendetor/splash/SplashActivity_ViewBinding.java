/*
 * Binds SplashActivity's four view fields by resource id and clears them again. Each lookup
 * requires the view to exist with the given type, and unbind nulls the fields so they cannot be
 * used afterwards.
 */
package com.fendetor.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is used as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imgLogoBottom = Utils.findRequiredViewAsType(source, R.id.img_logo_bottom, "field 'imgLogoBottom'", ImageView.class);
    target.mRelaSplash = Utils.findRequiredViewAsType(source, R.id.rela_splash, "field 'mRelaSplash'", RelativeLayout.class);
    target.mImgAdLogo = Utils.findRequiredViewAsType(source, R.id.img_splash_ad, "field 'mImgAdLogo'", ImageView.class);
    target.mTxtSkipView = Utils.findRequiredViewAsType(source, R.id.skip_txtview, "field 'mTxtSkipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the target has already been cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogoBottom = null;
    target.mRelaSplash = null;
    target.mImgAdLogo = null;
    target.mTxtSkipView = null;
  }
}
