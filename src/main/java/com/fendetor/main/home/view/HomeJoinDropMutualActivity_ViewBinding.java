/*
 * Connects `HomeJoinDropMutualActivity`'s eight `@BindView` fields to their views by id and
 * disconnects them again. The constructor resolves each id under a root view with
 * `findRequiredViewAsType`, which fails when a view is missing or has the wrong type. `unbind`
 * nulls every field and may run only once per binding.
 */
package com.fendetor.main.home.view;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.SDDefaultView;
import com.fendetor.rock.R;

public class HomeJoinDropMutualActivity_ViewBinding implements Unbinder {
    private HomeJoinDropMutualActivity target;

    @UiThread
    public HomeJoinDropMutualActivity_ViewBinding(HomeJoinDropMutualActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeJoinDropMutualActivity_ViewBinding(HomeJoinDropMutualActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error raised when this id is missing or
        // of another type.
        target.homeJoinDropHeaderView = Utils.findRequiredViewAsType(source, R.id.home_join_mutual_header, "field 'homeJoinDropHeaderView'", HomeJoinDropHeaderView.class);
        target.homeJoinLayoutReasonView = Utils.findRequiredViewAsType(source, R.id.layout_reason_view, "field 'homeJoinLayoutReasonView'", HomeJoinMutualShowReasonView.class);
        target.SDJoinMutualDefaultView = Utils.findRequiredViewAsType(source, R.id.view_join_mutual_default, "field 'SDJoinMutualDefaultView'", SDDefaultView.class);
        target.homeJoinMutualProblemView = Utils.findRequiredViewAsType(source, R.id.home_join_mutual_problem, "field 'homeJoinMutualProblemView'", HomeJoinMutualProblemView.class);
        target.selectedPeopleView = Utils.findRequiredViewAsType(source, R.id.home_join_choose_people, "field 'selectedPeopleView'", HomeJoinDropHeaderSelectedPeopleView.class);
        target.mutualJoinScrollview = Utils.findRequiredViewAsType(source, R.id.mutual_join_scrollview, "field 'mutualJoinScrollview'", ScrollView.class);
        target.JoinMutualRealCaseView = Utils.findRequiredViewAsType(source, R.id.home_join_real_case_view, "field 'JoinMutualRealCaseView'", JoinMutualRealCaseView.class);
        target.commonCustomerServiceView = Utils.findRequiredViewAsType(source, R.id.view_call_phone, "field 'commonCustomerServiceView'", CommonCustomerServiceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeJoinDropMutualActivity target = this.target;
        // A second `unbind` fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the activity.
        this.target = null;

        target.homeJoinDropHeaderView = null;
        target.homeJoinLayoutReasonView = null;
        target.SDJoinMutualDefaultView = null;
        target.homeJoinMutualProblemView = null;
        target.selectedPeopleView = null;
        target.mutualJoinScrollview = null;
        target.JoinMutualRealCaseView = null;
        target.commonCustomerServiceView = null;
    }
}
