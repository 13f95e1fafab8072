/*
 * Hooks rela_kf_btn of PubDetailKFViewHolder to its onItemClick through a debouncing listener, and
 * stores that view so unbind can remove the listener. The holder has no bound fields, so unbind
 * only clears the target and the listener.
 */
package com.fendetor.publish.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubDetailKFViewHolder_ViewBinding implements Unbinder {
    private PubDetailKFViewHolder target;

    private View view7f08037c;

    @UiThread
    public PubDetailKFViewHolder_ViewBinding(final PubDetailKFViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rela_kf_btn, "method 'onItemClick'");
        view7f08037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on the field directly; nulling it marks the binding as cleared, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f08037c.setOnClickListener(null);
        view7f08037c = null;
    }
}
