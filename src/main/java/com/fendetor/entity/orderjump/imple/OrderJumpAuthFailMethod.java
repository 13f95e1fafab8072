/*
 * Strategy for an order whose authentication failed. The button always reads
 * order_status_try_auth, and jump2 routes by insurance kind. parseInfo must succeed first, since
 * jump2 parses the stored insuranceId.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.common.MConfiger;
import com.common.entity.InsuranceEnum;
import com.fendetor.auth.AuthActivity;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class OrderJumpAuthFailMethod extends OrderJumplStrategy {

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
        return Global.getContext().getResources().getString(R.string.order_status_try_auth);
    }

    @Override
    public void jump2(Activity context, int impType) {
        InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType(Integer.valueOf(mEntity.insuranceId));
        // SICKFRIEND orders go to a web page whose address MConfiger.getFillInfo builds from the
        // order id. Every other kind opens AuthActivity with impType passed through unchanged.
        if (insuranceEnum == InsuranceEnum.SICKFRIEND) {
            IntentUtils.startWebViewActivity(context, MConfiger.getFillInfo(mEntity.orderId), getBtnTxt());
        } else {
            AuthActivity.startAuthActivity(context, impType);
        }
    }
}
