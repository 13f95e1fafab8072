/*
 * Assigns PubDetailHeaderViewHolder's topView from the item view and clears it on unbind. It binds
 * no clicks, so it keeps no view fields.
 */
package com.fendetor.publish.itemview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.main.views.PubItemTopView;
import com.fendetor.rock.R;

public class PubDetailHeaderViewHolder_ViewBinding implements Unbinder {
    private PubDetailHeaderViewHolder target;

    @UiThread
    public PubDetailHeaderViewHolder_ViewBinding(PubDetailHeaderViewHolder target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.pub_detail_top, "field 'topView'", PubItemTopView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubDetailHeaderViewHolder target = this.target;
        // A second unbind throws, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
    }
}
