/*
 * Looks up the code-entry screen's subtitle text, input item view and the view with id linear_kf
 * inside a source root and stores them in the fragment's fields. unbind later clears those fields.
 */
package com.fendetor.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.InputItemView;
import com.fendetor.rock.R;

public class LoginFragmentCode_ViewBinding implements Unbinder {

    private LoginFragmentCode target;

    @UiThread
    public LoginFragmentCode_ViewBinding(LoginFragmentCode target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or, for the typed calls, if the view is not of
        // the given class; the quoted field name appears in the message.
        target.mTxtSub = Utils.findRequiredViewAsType(source, R.id.txt_title_sub, "field 'mTxtSub'",
                TextView.class);
        target.mInputItemView = Utils.findRequiredViewAsType(source, R.id.itemview_input, "field "
                        + "'mInputItemView'",
                InputItemView.class);
        target.mViewKf = Utils.findRequiredView(source, R.id.linear_kf, "field 'mViewKf'");
    }

    @Override
    @CallSuper public void unbind() {
        LoginFragmentCode target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtSub = null;
        target.mInputItemView = null;
        target.mViewKf = null;
    }
}
