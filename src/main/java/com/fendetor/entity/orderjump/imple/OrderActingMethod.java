/*
 * Order strategy whose button label is the order_status_authing string resource. parseInfo stores
 * the entity even when it is null, and returns true only for a non-null entity whose insuranceId
 * holds only digits.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;

public class OrderActingMethod extends OrderJumplStrategy {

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
        return Global.getContext().getResources().getString(R.string.order_status_authing);
    }

    @Override
    public void jump2(Activity context, int impType) {

    }

}
