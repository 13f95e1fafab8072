/*
 * Connects AuthItemView's three item fields to the views with matching ids when ButterKnife.bind
 * runs in that view, and clears them again on unbind. The single-argument constructor uses the
 * target view itself as the source to search.
 */
package com.fendetor.auth.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class AuthItemView_ViewBinding implements Unbinder {
    private AuthItemView target;

    @UiThread
    public AuthItemView_ViewBinding(AuthItemView target) {
        this(target, target);
    }

    @UiThread
    public AuthItemView_ViewBinding(AuthItemView target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not an AuthInputItemView.
        target.itemFirst = Utils.findRequiredViewAsType(source, R.id.auth_input_first, "field 'itemFirst'", AuthInputItemView.class);
        target.itemSecond = Utils.findRequiredViewAsType(source, R.id.auth_input_second, "field 'itemSecond'", AuthInputItemView.class);
        target.itemThird = Utils.findRequiredViewAsType(source, R.id.auth_input_third, "field 'itemThird'", AuthInputItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthItemView target = this.target;
        // The target is cleared after the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemFirst = null;
        target.itemSecond = null;
        target.itemThird = null;
    }
}
