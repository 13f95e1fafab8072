/*
 * Reads three required values from JSON and opens the join-plan flow with two of them. parseInfo
 * stores insId, priceCode and channel in fields and succeeds only when all three are non-empty.
 * jump2 should follow a successful parse, since it reads priceCode and channel from those fields.
 * The plan id it passes on comes from InsuranceEnum.SICKFRIEND, so the parsed insId only decides
 * whether the parse succeeds.
 */
package com.util.jump.method;

import android.app.Activity;
import android.text.TextUtils;

import com.common.entity.InsuranceEnum;
import com.fendetor.joinplan.entity.BJoinPlanParamEntity;
import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参加大病关爱计划
 */
public class JumpBigLoveStategy extends JumpStategy {

    private String inSureId;
    private String priceCode;
    private String channel;

    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        // A null object skips the whole block and returns false, leaving the field values from an
        // earlier parse unchanged.
        boolean succ = false;
        if(jsonObject!=null){
            inSureId = null;
            priceCode = null;
            channel = null;
            try {
                // getString throws when a key is missing, and the exception is caught. Fields are
                // reset first, so a missing key leaves no value from an earlier parse in place.
                inSureId = jsonObject.getString("insId");
                priceCode = jsonObject.getString("priceCode");
                channel = jsonObject.getString("channel");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(inSureId) && !TextUtils.isEmpty(priceCode) && !TextUtils.isEmpty(channel)){
                succ = true;
            }
        }
        return succ;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        BJoinPlanParamEntity entity = new BJoinPlanParamEntity();
        entity.inSureId = ""+ InsuranceEnum.SICKFRIEND.key;
        entity.code =priceCode;
        entity.channel=channel;

        IntentUtils.startJoinPlanActivity(activity,entity,2,InsuranceEnum.SICKFRIEND.key+"",false,reqCode);
    }
}
