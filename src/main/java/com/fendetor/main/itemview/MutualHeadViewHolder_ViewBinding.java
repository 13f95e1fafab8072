/*
 * Binds MutualHeadViewHolder's banner and list fields to the views with ids banner and
 * head_recyleview inside the given item view, and nulls them again on unbind.
 */
package com.fendetor.main.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.business.view.banner.Banner;
import com.fendetor.rock.R;

public class MutualHeadViewHolder_ViewBinding implements Unbinder {
    private MutualHeadViewHolder target;

    @UiThread
    public MutualHeadViewHolder_ViewBinding(MutualHeadViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class, so
        // the layout must hold both views.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.head_recyleview, "field 'mRecyleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MutualHeadViewHolder target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mRecyleView = null;
    }
}
