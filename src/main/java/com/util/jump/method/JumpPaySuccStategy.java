/*
 * Opens the payment-result screen from a message type and an amount read from JSON. parseInfo
 * requires a "respondType" key with a non-empty value. jump2 maps that type to a number with
 * getType, adds the amount when it is all digits, and starts PaySuccActivity.
 */
package com.util.jump.method;

import android.app.Activity;
import android.text.TextUtils;

import com.fendetor.pay.PaySuccActivity;
import com.fendetor.pay.entity.VPayResultEntity;
import com.util.jump.JumpStategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付成功
 */
public class JumpPaySuccStategy extends JumpStategy {

    private String respondType;
    private String amt;

    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        boolean succ = false;
        if(jsonObject!=null && jsonObject.has("respondType")){

            // Only amt is reset before parsing. A missing "amt" throws after respondType has
            // already been set, and the exception is caught, so the parse still succeeds with amt
            // left null.
            amt = null;
            try {
                respondType = jsonObject.getString("respondType");
                amt = jsonObject.getString("amt");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(!TextUtils.isEmpty(respondType)){
                succ = true;
            }
        }
        return succ;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        VPayResultEntity ent = new VPayResultEntity();
        ent.mType = getType();
        // Digits-only text excludes signs and decimal points, so a value like "12.5" leaves the
        // entity's amount unset.
        if(!TextUtils.isEmpty(amt) && TextUtils.isDigitsOnly(amt)){
            ent.amt = Integer.valueOf(amt);
        }

        PaySuccActivity.startPaySuccActivity(activity, ent, reqCode);
    }

    private int getType(){
        int type = -1;


        // For example, "order-pay" gives 1 and "recharge" gives 3, while any type not listed keeps
        // -1.
        switch (respondType){
            case "recharge":
            case "UpgradeRechargeMsg":
                type = 3;
                break;
            case "order-pay":
                type = 1;
                break;
            case "activate":
            case "activate-biglove":
                type = 2;
            default:
                break;
        }

        return type;
    }
}
