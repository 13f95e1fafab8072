/*
 * Links a MineMoreViewHolder to its row views: it looks up the logo, title and description views
 * under the given root, stores them in the holder, and routes clicks on the main row view to
 * onItemClick. unbind undoes all of this and may run only once.
 */
package com.fendetor.mine.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MineMoreViewHolder_ViewBinding implements Unbinder {
    private MineMoreViewHolder target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View View2131231352;

    @UiThread
    public MineMoreViewHolder_ViewBinding(final MineMoreViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing under source or the view is not of the requested
        // type.
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.mine_more_logo, "field 'mImgLogo'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mine_more_itemview_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.mine_more_itemview_desc, "field 'mTxtDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mine_more_rela_main, "method 'onItemClick'");
        View2131231352 = view;
        // The debouncing listener ignores repeat taps in quick succession, so one tap calls
        // onItemClick once.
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
        MineMoreViewHolder target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLogo = null;
        target.mTxtTitle = null;
        target.mTxtDesc = null;

        View2131231352.setOnClickListener(null);
        View2131231352 = null;
    }
}
