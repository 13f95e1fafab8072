/*
 * Strategy for a quit order: the button shows the rejoin label, and jump2 opens the join plan
 * screen for the same insurance type.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class OrderQuitMethod extends OrderJumplStrategy {

    private PHomeUInfoEntity mEntity;

    @Override
    public boolean parseInfo(PHomeUInfoEntity entity) {
        this.mEntity = entity;
        return mEntity != null && TextUtils.isDigitsOnly(mEntity.insuranceId);
    }

    @Override
    public String getBtnTxt() {
        return Global.getContext().getResources().getString(R.string.order_status_rejoin);
    }

    @Override
    public void jump2(Activity context, int impType) {
        // Converting to Integer and back normalizes the id, so "007" becomes "7" before it is
        // passed along with impType.
        String type = "" + Integer.valueOf(mEntity.insuranceId);
        IntentUtils.startJoinPlanActivity(context, type, impType);
    }

}
