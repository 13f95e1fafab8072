/*
 * Button strategy that offers an upgrade to child and young plans whose advanceStatus is not 1,
 * and an invite to every other order. parseInfo must have returned true first, because getBtnTxt
 * and jump2 both parse the stored insuranceId as an integer to find the insurance kind.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.common.entity.InsuranceEnum;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class OrderFreezeMethod extends OrderJumplStrategy {

    private PHomeUInfoEntity mEntity;

    @Override
    public boolean parseInfo(PHomeUInfoEntity entity) {
        this.mEntity = entity;
        if (mEntity != null && TextUtils.isDigitsOnly(mEntity.insuranceId)) {
            return true;
        }
        return false;
    }

    @Override
    public String getBtnTxt() {
        // For example, YOUNG with advanceStatus 0 gets the upgrade label, while YOUNG with
        // advanceStatus 1, or any other kind, gets the invite label.
        InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType(Integer.valueOf(mEntity.insuranceId));
        if ((insuranceEnum == InsuranceEnum.CHILD && mEntity.advanceStatus != 1) ||
                (insuranceEnum == InsuranceEnum.YOUNG && mEntity.advanceStatus != 1)) {
            return Global.getContext().getResources().getString(R.string.order_status_upgrade);
        }
        return Global.getContext().getResources().getString(R.string.order_status_invite);
    }

    @Override
    public void jump2(Activity context, int impType) {

        InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType(Integer.valueOf(mEntity.insuranceId));
        // The label is computed before branching so that the opened page carries the same title as
        // the button.
        String title = getBtnTxt();
        // Like getBtnTxt, the upgrade page applies only to CHILD or YOUNG whose
        // advanceStatus is not 1.
        if ((insuranceEnum == InsuranceEnum.CHILD || insuranceEnum == InsuranceEnum.YOUNG)
                && mEntity.advanceStatus != 1) {
            IntentUtils.startWebViewActivity(context,
                    "https://www.mutualaid.example/sd/upgrade/detail?priceCode=cHJpY2Uy&channel=sdhz_app", title);
        } else {
            IntentUtils.startWebViewActivity(context,
                    "https://www.mutualaid.example/sd/inviteFriend?channel=sdhz_app", title);
        }
    }

}
