/*
 * Binds LoginProtocalView's checkbox image and its two link texts by id into the view's fields,
 * and clears them on unbind.
 */
package com.fendetor.login.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class LoginProtocalView_ViewBinding implements Unbinder {

    private LoginProtocalView target;

    /**
     * Uses the view as its own source, matching how the row inflates its layout into itself.
     */
    @UiThread
    public LoginProtocalView_ViewBinding(LoginProtocalView target) {
        this(target, target);
    }

    @UiThread
    public LoginProtocalView_ViewBinding(LoginProtocalView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and names
        // the field in the message.
        target.mImgView = Utils.findRequiredViewAsType(source, R.id.protocal_img, "field " +
                "'mImgView'", ImageView.class);
        target.mTxtProtocalVip = Utils.findRequiredViewAsType(source, R.id.protocal_vip, "field " +
                "'mTxtProtocalVip'", TextView.class);
        target.mTxtPrivate = Utils.findRequiredViewAsType(source, R.id.protocal_private, "field " +
                "'mTxtPrivate'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        LoginProtocalView target = this.target;
        // Because target is cleared before the fields, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgView = null;
        target.mTxtProtocalVip = null;
        target.mTxtPrivate = null;
    }
}
