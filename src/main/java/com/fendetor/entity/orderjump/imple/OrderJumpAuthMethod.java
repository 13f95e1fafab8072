/*
 * Strategy for an order still awaiting authentication, where the label depends on insurance kind
 * but the jump does not. parseInfo must succeed before getBtnTxt, which parses insuranceId as an
 * integer.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.common.entity.InsuranceEnum;
import com.fendetor.auth.AuthActivity;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;

public class OrderJumpAuthMethod extends OrderJumplStrategy {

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
        InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType(Integer.valueOf(mEntity.insuranceId));
        // SICKFRIEND gets the fill-data label, and every other kind gets the authenticate-now
        // label.
        if (insuranceEnum != InsuranceEnum.SICKFRIEND) {
            return Global.getContext().getResources().getString(R.string.order_status_auth_now);
        }
        return Global.getContext().getResources().getString(R.string.order_status_filldata);
    }

    @Override
    public void jump2(Activity context, int impType) {
        // Opens AuthActivity for every kind, SICKFRIEND included, passing impType through.
        AuthActivity.startAuthActivity(context, impType);
    }

}
