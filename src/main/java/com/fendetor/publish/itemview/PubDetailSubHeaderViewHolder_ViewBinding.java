package com.fendetor.publish.itemview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

/**
 * Binds only mLinearLayout, which the holder's methods all read.
 */
public class PubDetailSubHeaderViewHolder_ViewBinding implements Unbinder {
    private PubDetailSubHeaderViewHolder target;

    @UiThread
    public PubDetailSubHeaderViewHolder_ViewBinding(PubDetailSubHeaderViewHolder target, View source) {
        this.target = target;

        // Throws if pub_detail_subheader_ll is missing or is not a LinearLayout.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.pub_detail_subheader_ll, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubDetailSubHeaderViewHolder target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;
    }
}
