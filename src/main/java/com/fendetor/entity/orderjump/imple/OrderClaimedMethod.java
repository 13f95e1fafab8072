/*
 * Claimed-order strategy that labels the button with the invite string and opens the invite friend
 * page under that same title. parseInfo only validates and stores the entity. Neither getBtnTxt
 * nor jump2 reads the entity, so both still work after parseInfo returned false.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class OrderClaimedMethod extends OrderJumplStrategy {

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
        return Global.getContext().getResources().getString(R.string.order_status_invite);
    }

    @Override
    public void jump2(Activity context, int impType) {
        IntentUtils.startWebViewActivity(context, "https://www.mutualaid.example/sd/inviteFriend?channel=sdhz_app",
                getBtnTxt());
    }

}
