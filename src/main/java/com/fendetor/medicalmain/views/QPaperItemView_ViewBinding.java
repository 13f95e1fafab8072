/*
 * Binds a QPaperItemView's title and recycler fields by id. unbind sets both fields to null and
 * throws if it is called twice.
 */
package com.fendetor.medicalmain.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QPaperItemView_ViewBinding implements Unbinder {
    private QPaperItemView target;

    @UiThread
    public QPaperItemView_ViewBinding(QPaperItemView target) {
        // The view is its own search root, because its layout was inflated into itself.
        this(target, target);
    }

    @UiThread
    public QPaperItemView_ViewBinding(QPaperItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
        target.mRecyleView = Utils.findRequiredViewAsType(source, com.fendetor.rock.R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QPaperItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mRecyleView = null;
    }
}
