/*
 * Binds the phone step fragment's five views by id from a source root into its fields. On unbind
 * it clears them, so the fragment keeps no view references. Each lookup searches the source view
 * and also checks the view's class.
 */
package com.fendetor.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.login.views.LoginItemView;
import com.fendetor.login.views.LoginProtocalView;
import com.fendetor.rock.R;

public class LoginFragmentPhone_ViewBinding implements Unbinder {

    private LoginFragmentPhone target;

    @UiThread
    public LoginFragmentPhone_ViewBinding(LoginFragmentPhone target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that message.
        target.mLoginItemView = Utils.findRequiredViewAsType(source, R.id.login_item_phone, "field "
                        + "'mLoginItemView'",
                LoginItemView.class);
        target.mTxtBtn = Utils.findRequiredViewAsType(source, R.id.txt_btn, "field 'mTxtBtn'",
                TextView.class);
        target.mImgWeChat = Utils.findRequiredViewAsType(source, R.id.login_img_wechat, "field "
                        + "'mImgWeChat'",
                ImageView.class);
        target.mTxtWeChat = Utils.findRequiredViewAsType(source, R.id.login_txt_wechat, "field "
                        + "'mTxtWeChat'",
                TextView.class);
        target.mProtocalView = Utils.findRequiredViewAsType(source, R.id.login_proto_view, "field "
                        + "'mProtocalView'",
                LoginProtocalView.class);
    }

    @Override
    @CallSuper public void unbind() {
        LoginFragmentPhone target = this.target;
        // Nulling target first means a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginItemView = null;
        target.mTxtBtn = null;
        target.mImgWeChat = null;
        target.mTxtWeChat = null;
        target.mProtocalView = null;
    }
}
