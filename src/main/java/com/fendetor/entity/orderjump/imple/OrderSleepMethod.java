/*
 * Chooses between a recharge path and a renew path with one shared test, isRecharge, so the label
 * and the opened page agree. parseInfo must have returned true first, because the test parses
 * insuranceId as an integer.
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

public class OrderSleepMethod extends OrderJumplStrategy {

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
        if (isRecharge()) {
            return Global.getContext().getResources().getString(R.string.order_status_recharge);
        }
        return Global.getContext().getResources().getString(R.string.order_status_renew);
    }

    /**
     * True for CHILD or YOUNG with advanceStatus other than 1, and for OLD, ACCIDENT and
     * SICKFRIEND whatever their advanceStatus. YOUNG with advanceStatus 1 gives false, so the
     * renew label and the recharge center page. OLD with advanceStatus 1 gives true, so the
     * recharge label and the batch recharge page.
     */
    private boolean isRecharge() {
        InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType(Integer.valueOf(mEntity.insuranceId));
        if ((insuranceEnum == InsuranceEnum.CHILD && mEntity.advanceStatus != 1) ||
                (insuranceEnum == InsuranceEnum.YOUNG && mEntity.advanceStatus != 1) ||
                insuranceEnum == InsuranceEnum.OLD ||
                insuranceEnum == InsuranceEnum.ACCIDENT ||
                insuranceEnum == InsuranceEnum.SICKFRIEND) {
            return true;
        }

        return false;
    }

    @Override
    public void jump2(Activity context, int impType) {
        // isRecharge runs twice, once inside getBtnTxt and once for the page, and both read the
        // same stored entity.
        String title = getBtnTxt();
        IntentUtils.startWebViewActivity(context,
                isRecharge() ? "https://www.mutualaid.example/pay/recharge/batch?channel=sdhz_app"
                        : "https://www.mutualaid.example/sd/recharge-center?channel=sdhz_app", title);
    }
}
