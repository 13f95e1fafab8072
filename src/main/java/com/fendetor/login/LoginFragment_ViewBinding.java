/*
 * Binds six views of LoginFragment from a source root into that fragment's fields: the phone and
 * verify-code inputs, a service phone text, a WeChat image, an OK button and the agreement view.
 * unbind clears them again. Every lookup is required, so a missing id or a wrong class makes
 * construction throw.
 */
package com.fendetor.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.InputItemView;
import com.fendetor.login.views.LoginProtocalView;
import com.fendetor.rock.R;

public class LoginFragment_ViewBinding implements Unbinder {

    private LoginFragment target;

    /**
     * Marked for the UI thread because the lookups walk the view tree.
     */
    @UiThread public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.itemPhone = Utils.findRequiredViewAsType(source, R.id.login_item_phone, "field " +
                "'itemPhone'", InputItemView.class);
        target.itemVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_item_verify_code,
                "field 'itemVerifyCode'",
                InputItemView.class);
        target.mTxtKFPhone = Utils.findRequiredViewAsType(source, R.id.login_kf_phone, "field " +
                "'mTxtKFPhone'", TextView.class);
        target.imgWeChat = Utils.findRequiredViewAsType(source, R.id.login_img_wechat, "field " +
                "'imgWeChat'",
                ImageView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.login_btn_ok, "field 'btnOk'",
                Button.class);
        target.mProtocalView = Utils.findRequiredViewAsType(source, R.id.login_proto_view, "field " +
                        "'mProtocalView'",
                LoginProtocalView.class);
    }

    @Override @CallSuper public void unbind() {
        LoginFragment target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment must not touch these views, since every bound field is null.
        target.itemPhone = null;
        target.itemVerifyCode = null;
        target.mTxtKFPhone = null;
        target.imgWeChat = null;
        target.btnOk = null;
        target.mProtocalView = null;
    }
}
