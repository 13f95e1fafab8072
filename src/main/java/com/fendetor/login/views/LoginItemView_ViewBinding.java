/*
 * Binds LoginItemView's edit field and clear icon from a source view into its fields, and clears
 * them on unbind.
 */
package com.fendetor.login.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class LoginItemView_ViewBinding implements Unbinder {

    private LoginItemView target;

    /**
     * This single-argument form uses the view itself as the source, because the row inflates its
     * children into itself.
     */
    @UiThread
    public LoginItemView_ViewBinding(LoginItemView target) {
        this(target, target);
    }

    @UiThread
    public LoginItemView_ViewBinding(LoginItemView target, View source) {
        this.target = target;

        target.mEditTxt = Utils.findRequiredViewAsType(source, R.id.input_editTxt, "field " +
                "'mEditTxt'", EditText.class);
        target.mImgClosed = Utils.findRequiredViewAsType(source, R.id.img_closed, "field " +
                "'mImgClosed'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        LoginItemView target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTxt = null;
        target.mImgClosed = null;
    }
}
