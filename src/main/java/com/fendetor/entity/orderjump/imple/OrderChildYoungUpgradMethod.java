/*
 * Picks an order button for child and young plans. parseInfo stores the order data, and then
 * getBtnTxt and jump2 apply the same three-way rule to choose between an upgrade, a service and an
 * invite target. The label from getBtnTxt is reused as the title of the web page that jump2 opens,
 * so both read the same stored entity. parseInfo has to have returned true before either is
 * called.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.common.entity.ButtonEnum;
import com.common.entity.InsuranceEnum;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class OrderChildYoungUpgradMethod extends OrderJumplStrategy {

    private PHomeUInfoEntity mEntity;

    /**
     * Unlike the sibling strategies, a null entity returns false without overwriting mEntity, so
     * any previously stored order stays in place.
     */
    @Override
    public boolean parseInfo(PHomeUInfoEntity entity) {
        if(entity == null)
            return false;
        this.mEntity = entity;
        if (TextUtils.isDigitsOnly(mEntity.insuranceId)) {
            return true;
        }
        return false;
    }

    @Override
    public String getBtnTxt() {
        int insuanceType =  Integer.valueOf(mEntity.insuranceId);
        InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType(insuanceType);
        // First case: CHILD or YOUNG with advanceStatus other than 1, such as CHILD with 0, gets
        // the upgrade label. Second case: advanceStatus 1 with a non-null buttonCode equal to the
        // SERVICE code takes that enum's own text, and the null check runs before the comparison.
        // Everything else, such as CHILD with advanceStatus 1 and another button code, gets the
        // invite label.
        if ((insuranceEnum == InsuranceEnum.CHILD && mEntity.advanceStatus != 1) ||
                (insuranceEnum == InsuranceEnum.YOUNG && mEntity.advanceStatus != 1)) {
            return  Global.getContext().getResources().getString(R.string.order_status_upgrade);
        } else if (mEntity.advanceStatus == 1 && mEntity.buttonCode != null && mEntity.buttonCode == ButtonEnum.SERVICE.getCode()) {
            return ButtonEnum.SERVICE.getTxt();
        }
        return  Global.getContext().getResources().getString(R.string.order_status_invite);
    }

    @Override
    public void jump2(Activity context, int impType) {
        // The digits check is repeated here, and a non-numeric insuranceId makes the call open
        // nothing.
        if (TextUtils.isDigitsOnly(mEntity.insuranceId)) {
            String title = getBtnTxt();
            int insuanceType =  Integer.valueOf(mEntity.insuranceId);
            InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType(insuanceType);
            // Mirrors getBtnTxt branch for branch, opening the upgrade detail page, the recharge
            // center or the invite friend page, so the page matches the label.
            if ((insuranceEnum == InsuranceEnum.CHILD && mEntity.advanceStatus != 1) ||
                    (insuranceEnum == InsuranceEnum.YOUNG && mEntity.advanceStatus != 1)) {
                IntentUtils.startWebViewActivity(context,
                        "https://www.mutualaid.example/sd/upgrade/detail?priceCode=cHJpY2Uy&channel=sdhz_app", title);
            } else if (mEntity.advanceStatus == 1 && mEntity.buttonCode != null && mEntity.buttonCode == ButtonEnum.SERVICE.getCode()) {
                IntentUtils.startWebViewActivity(context,
                        "https://www.mutualaid.example/sd/recharge-center?channel=sdhz_app", title);
            } else {
                IntentUtils.startWebViewActivity(context,
                        "https://www.mutualaid.example/sd/inviteFriend?channel=sdhz_app", title);
            }
        }
    }

}
