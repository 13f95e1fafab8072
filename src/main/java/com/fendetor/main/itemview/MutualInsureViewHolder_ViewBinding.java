/*
 * Binds MutualInsureViewHolder's six view fields to the ids rela_main, txt_title,
 * home_insurance_logo, home_insurance_title, home_insurance_desc and home_insurance_range. No
 * click handling is set here; the holder sets its own listener on rela_main when it is bound.
 * unbind nulls all six fields and throws IllegalStateException on a second call, since the first
 * call clears target.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualInsureViewHolder_ViewBinding implements Unbinder {
    private MutualInsureViewHolder target;

    @UiThread
    public MutualInsureViewHolder_ViewBinding(MutualInsureViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the item view or the view has a different
        // class, so the layout must contain all six views.
        target.mRelaMain = Utils.findRequiredViewAsType(source, R.id.rela_main, "field 'mRelaMain'", RelativeLayout.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.home_insurance_logo, "field 'imgLogo'", ImageView.class);
        target.mInsureTxtTitle = Utils.findRequiredViewAsType(source, R.id.home_insurance_title, "field 'mInsureTxtTitle'", TextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.home_insurance_desc, "field 'mTxtDesc'", TextView.class);
        target.mTxtRange = Utils.findRequiredViewAsType(source, R.id.home_insurance_range, "field 'mTxtRange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MutualInsureViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelaMain = null;
        target.mTxtTitle = null;
        target.imgLogo = null;
        target.mInsureTxtTitle = null;
        target.mTxtDesc = null;
        target.mTxtRange = null;
    }
}
