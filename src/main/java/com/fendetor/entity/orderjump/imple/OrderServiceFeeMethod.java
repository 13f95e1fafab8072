/*
 * Service-fee strategy with a fixed renew label. jump2 opens the recharge center page titled with
 * that label and never reads the stored entity, so it runs even when parseInfo returned false.
 * parseInfo accepts only a non-null entity with a digits-only insuranceId.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class OrderServiceFeeMethod extends OrderJumplStrategy {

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
        return Global.getContext().getResources().getString(R.string.order_status_renew);
    }

    @Override
    public void jump2(Activity context, int impType) {
        IntentUtils.startWebViewActivity(context, "https://www.mutualaid.example/sd/recharge-center?channel=sdhz_app",
                getBtnTxt());
    }
}
