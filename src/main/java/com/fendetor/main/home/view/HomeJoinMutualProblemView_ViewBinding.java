/*
 * Binds the one `RecyclerView` field of `HomeJoinMutualProblemView` by id and clears it again on
 * `unbind`, which may run only once.
 */
package com.fendetor.main.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeJoinMutualProblemView_ViewBinding implements Unbinder {
    private HomeJoinMutualProblemView target;

    @UiThread
    public HomeJoinMutualProblemView_ViewBinding(HomeJoinMutualProblemView target) {
        // The custom view is its own root because its layout is inflated into itself.
        this(target, target);
    }

    @UiThread
    public HomeJoinMutualProblemView_ViewBinding(HomeJoinMutualProblemView target, View source) {
        this.target = target;

        target.recycleViewCommonProblem = Utils.findRequiredViewAsType(source, R.id.recycleView_common_problem, "field 'recycleViewCommonProblem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeJoinMutualProblemView target = this.target;
        // A second `unbind` fails instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleViewCommonProblem = null;
    }
}
