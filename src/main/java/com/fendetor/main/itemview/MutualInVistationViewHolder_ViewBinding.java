/*
 * Wires MutualInVistationViewHolder: finds its two text views by id and makes taps on
 * home_invitation_txt call onItemClicK through ButterKnife's debouncing listener, which drops
 * rapid repeat clicks. unbind clears the fields, removes that listener and throws on a second
 * call.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualInVistationViewHolder_ViewBinding implements Unbinder {
    private MutualInVistationViewHolder target;
    /**
     * Keeps the clickable view so that unbind can still detach its listener after the target
     * fields are nulled.
     */
    private View view7f080131;

    @UiThread
    public MutualInVistationViewHolder_ViewBinding(final MutualInVistationViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.home_invitation_txt, "field 'mTxtBtn' and method 'onItemClicK'");
        // The view is looked up once and then cast, so the same instance serves as the field and
        // as the click source; castView throws if it is not a TextView.
        target.mTxtBtn = Utils.castView(view, R.id.home_invitation_txt, "field 'mTxtBtn'", TextView.class);
        view7f080131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicK(p0);
            }
        });
        target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.home_invatition_contents, "field 'mTxtContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MutualInVistationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtBtn = null;
        target.mTxtContent = null;

        view7f080131.setOnClickListener(null);
        view7f080131 = null;
    }
}
