/*
 * Wires a MineHeaderView to its layout by looking up the avatar, the nickname and the four counter
 * text views. It also attaches a debounced click listener to eight views, and all of them forward
 * to the target's onItemClick. Each clickable view is kept in its own field so unbind can detach
 * its listener later. Bind once per target; unbind clears the target's view fields and every
 * listener, and may be called only once.
 */
package com.fendetor.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;

public class MineHeaderView_ViewBinding implements Unbinder {
    private MineHeaderView target;

    private View viewIcon;
    private View viewSettingIcon;
    private View viewSystemIcon;
    private View viewFamilyTips;

    private View viewOrder;
    private View viewRecord;
    private View viewPrize;
    private View viewCoupon;

    @UiThread
    public MineHeaderView_ViewBinding(MineHeaderView target) {
        // Uses the header itself as the root in which views are searched.
        this(target, target);
    }

    @UiThread
    public MineHeaderView_ViewBinding(final MineHeaderView target, View source) {
        this.target = target;

        View view;
        // The avatar is the only view that is both stored in a field and clickable; the
        // description names both uses for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.mine_header_icon, "field 'mCircleImg' and method 'onItemClick'");
        // castView throws if the found view is not a CircleImageView.
        target.mCircleImg = Utils.castView(view, R.id.mine_header_icon, "field 'mCircleImg'", CircleImageView.class);
        viewIcon = view;
        // The debouncing listener suppresses a second click delivered before the first has been
        // re-enabled, so rapid double taps reach onItemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        // The nickname and counters are display-only and get no listener.
        target.mTxtNickName = Utils.findRequiredViewAsType(source, R.id.mine_header_nick, "field 'mTxtNickName'", TextView.class);
        target.mTxtOrderAmt = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mTxtOrderAmt'", TextView.class);
        target.mTxtRecordCnt = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'mTxtRecordCnt'", TextView.class);
        target.mTxtPrizeAmt = Utils.findRequiredViewAsType(source, R.id.prize_title, "field 'mTxtPrizeAmt'", TextView.class);
        target.mTxtCoupone = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'mTxtCoupone'", TextView.class);

        // The setting, system and tips views and the four section views are only clickable and
        // have no field on the target; these references exist only so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.mine_header_setting_icon, "method 'onItemClick'");
        viewSettingIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_header_system_icon, "method 'onItemClick'");
        viewSystemIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_header_family_tips, "method 'onItemClick'");
        viewFamilyTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_header_order, "method 'onItemClick'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_header_record, "method 'onItemClick'");
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_header_prize, "method 'onItemClick'");
        viewPrize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_header_coupon, "method 'onItemClick'");
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineHeaderView target = this.target;
        // A second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircleImg = null;
        target.mTxtNickName = null;
        target.mTxtOrderAmt = null;
        target.mTxtRecordCnt = null;
        target.mTxtPrizeAmt = null;
        target.mTxtCoupone = null;
        // Removing each listener drops the reference it holds to the header, so the view tree no
        // longer calls into it.
        viewIcon.setOnClickListener(null);
        viewIcon = null;
        viewSettingIcon.setOnClickListener(null);
        viewSettingIcon = null;
        viewSystemIcon.setOnClickListener(null);
        viewSystemIcon = null;
        viewFamilyTips.setOnClickListener(null);
        viewFamilyTips = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewPrize.setOnClickListener(null);
        viewPrize = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
    }
}
