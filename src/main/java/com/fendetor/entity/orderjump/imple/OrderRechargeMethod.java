/*
 * Recharge strategy whose label and target depend on the order's button data. parseInfo must have
 * returned true before either method runs, since both read the stored entity.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.common.entity.ButtonEnum;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class OrderRechargeMethod extends OrderJumplStrategy {

    private PHomeUInfoEntity mEntity;

    @Override
    public boolean parseInfo(PHomeUInfoEntity entity) {
        this.mEntity = entity;
        return mEntity != null && TextUtils.isDigitsOnly(mEntity.insuranceId);
    }

    @Override
    public String getBtnTxt() {
        // With no button object the default recharge label is used. Otherwise the label is the
        // text of the ButtonEnum matched by buttonCode, and null is returned when nothing matches.
        String btnTxt = null;
        if (mEntity.button == null) {
            btnTxt = Global.getContext().getResources().getString(R.string.order_status_recharge);
        } else {
            ButtonEnum buttonEnum = ButtonEnum.getButtonEnumByCode(mEntity.buttonCode);
            if (buttonEnum != null) {
                btnTxt = buttonEnum.getTxt();
            }
        }
        return btnTxt;
    }

    @Override
    public void jump2(Activity context, int impType) {
        // Starts from the batch recharge page. A non-null buttonCode of RECHARGE keeps it, SERVICE
        // switches to the recharge center, and any other code leaves the default.
        String url = "https://www.mutualaid.example/pay/recharge/batch?channel=sdhz_app";
        String title = getBtnTxt();
        if (mEntity.buttonCode != null) {
            ButtonEnum buttonEnum = ButtonEnum.getButtonEnumByCode(mEntity.buttonCode);
            if (buttonEnum == ButtonEnum.RECHARGE) {
                url = "https://www.mutualaid.example/pay/recharge/batch?channel=sdhz_app";
            } else if (buttonEnum == ButtonEnum.SERVICE) {
                url = "https://www.mutualaid.example/sd/recharge-center?channel=sdhz_app";
            }
        }
        IntentUtils.startWebViewActivity(context, url, title);
    }

}
