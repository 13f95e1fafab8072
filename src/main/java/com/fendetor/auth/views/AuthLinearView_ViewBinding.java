/*
 * Connects AuthLinearView's two tab labels and two underline views to their layout ids when
 * ButterKnife.bind runs in that view, and nulls them on unbind. The labels are type-checked as
 * TextView, while the lines are looked up as plain View.
 */
package com.fendetor.auth.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class AuthLinearView_ViewBinding implements Unbinder {
    private AuthLinearView target;

    @UiThread
    public AuthLinearView_ViewBinding(AuthLinearView target) {
        this(target, target);
    }

    @UiThread
    public AuthLinearView_ViewBinding(AuthLinearView target, View source) {
        this.target = target;

        target.mImgFirst = Utils.findRequiredViewAsType(source, R.id.auth_img_self, "field 'mImgFirst'", TextView.class);
        target.mImgFaimly = Utils.findRequiredViewAsType(source, R.id.auth_img_family, "field 'mImgFaimly'", TextView.class);
        // Plain findRequiredView is used because the underline fields are declared as View, so no
        // cast is needed.
        target.viewLineSelf = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLineSelf'");
        target.viewLineFamily = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLineFamily'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthLinearView target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgFirst = null;
        target.mImgFaimly = null;
        target.viewLineSelf = null;
        target.viewLineFamily = null;
    }
}
