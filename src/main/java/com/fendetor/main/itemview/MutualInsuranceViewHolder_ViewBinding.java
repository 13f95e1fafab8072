/*
 * Binds MutualInsuranceViewHolder's logo, title, description, range and button fields by id, and
 * routes button taps to onItemClick through a debouncing listener that drops rapid repeat clicks.
 * The constructor throws if any id is missing from the item view or belongs to a view of another
 * type. unbind nulls all five fields and detaches the click listener; because the first call
 * clears target, a second call throws IllegalStateException.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualInsuranceViewHolder_ViewBinding implements Unbinder {
    private MutualInsuranceViewHolder target;
    /**
     * Remembers the button view so that unbind can remove its listener, since mBtnOk is already
     * nulled by that point.
     */
    private View view7f080128;

    @UiThread
    public MutualInsuranceViewHolder_ViewBinding(final MutualInsuranceViewHolder target, View source) {
        this.target = target;

        target.mImgView = Utils.findRequiredViewAsType(source, R.id.home_insurance_logo, "field 'mImgView'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.home_insurance_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.home_insurance_desc, "field 'mTxtDesc'", TextView.class);
        target.mTxtRange = Utils.findRequiredViewAsType(source, R.id.home_insurance_range, "field 'mTxtRange'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.home_insurance_btn, "field 'mBtnOk' and method 'onItemClick'");
        target.mBtnOk = Utils.castView(view, R.id.home_insurance_btn, "field 'mBtnOk'", TextView.class);
        view7f080128 = view;
        // The anonymous listener captures target, which is why the constructor parameter is final.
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
        MutualInsuranceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgView = null;
        target.mTxtTitle = null;
        target.mTxtDesc = null;
        target.mTxtRange = null;
        target.mBtnOk = null;

        view7f080128.setOnClickListener(null);
        view7f080128 = null;
    }
}
