/*
 * Binds MutualInvestViewHolder's imgView to the imgview id and throws if that view is missing or
 * is not an ImageView. unbind nulls the field again, and a second unbind throws
 * IllegalStateException because target was already cleared.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualInvestViewHolder_ViewBinding implements Unbinder {
    private MutualInvestViewHolder target;

    @UiThread
    public MutualInvestViewHolder_ViewBinding(MutualInvestViewHolder target, View source) {
        this.target = target;

        target.imgView = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MutualInvestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgView = null;
    }
}
