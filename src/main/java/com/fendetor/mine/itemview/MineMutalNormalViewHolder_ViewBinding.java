/*
 * Links a MineMutalNormalViewHolder to its card views and routes clicks on both the card root and
 * its button to onItemClick, which tells them apart by view id. The other five text views are
 * plain lookups. unbind clears every field and both listeners and may run only once.
 */
package com.fendetor.mine.itemview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineMutalNormalViewHolder_ViewBinding implements Unbinder {
    private MineMutalNormalViewHolder target;

    /**
     * relaView and btnView hold the two click targets so unbind can detach their listeners.
     */
    private View relaView;

    private View btnView;

    @UiThread
    public MineMutalNormalViewHolder_ViewBinding(final MineMutalNormalViewHolder target, View source) {
        this.target = target;

        // The card root is both a field and a click target, so it is found once, cast to
        // RelativeLayout and given a listener; the cast fails if the layout declares another view
        // type.
        View view = Utils.findRequiredView(source, R.id.mine_mutual_rela, "field 'mRelaMain' and method 'onItemClick'");
        target.mRelaMain = Utils.castView(view, R.id.mine_mutual_rela, "field 'mRelaMain'", RelativeLayout.class);
        relaView = view;
        // The debouncing listener ignores repeat taps in quick succession, so a double tap is
        // reported once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_name, "field 'mTxtName'", TextView.class);
        target.mTxtInsurance = Utils.findRequiredViewAsType(source, R.id.mine_mutual_insurance, "field 'mTxtInsurance'", TextView.class);
        target.mTxtCardAmt = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_amt, "field 'mTxtCardAmt'", TextView.class);
        target.mTxtCardBottomTxt = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_bottom_txt, "field 'mTxtCardBottomTxt'", TextView.class);
        target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.mine_mutual_card_bottom_status, "field 'mTxtStatus'", TextView.class);
        // The button is handled like the card root: found once, cast to TextView and given the
        // same click handler.
        view = Utils.findRequiredView(source, R.id.mine_mutula_insurance_btn, "field 'mBtnOk' and method 'onItemClick'");
        target.mBtnOk = Utils.castView(view, R.id.mine_mutula_insurance_btn, "field 'mBtnOk'", TextView.class);
        btnView = view;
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
        MineMutalNormalViewHolder target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelaMain = null;
        target.mTxtName = null;
        target.mTxtInsurance = null;
        target.mTxtCardAmt = null;
        target.mTxtCardBottomTxt = null;
        target.mTxtStatus = null;
        target.mBtnOk = null;

        relaView.setOnClickListener(null);
        relaView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
