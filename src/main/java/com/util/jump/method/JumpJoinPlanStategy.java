package com.util.jump.method;

import android.app.Activity;
import android.text.TextUtils;

import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入互助计划
 */
public class JumpJoinPlanStategy extends JumpStategy {

    public String insureId;

    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        boolean succ = false;
        if(jsonObject!=null){
            insureId = null;
            try {
                // A missing insId throws, and the exception is caught. The field is cleared first, so
                // no earlier value remains.
                insureId = jsonObject.getString("insId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only a non-empty insId counts as valid.
            if(!TextUtils.isEmpty(insureId)){
                succ = true;
            }
        }
        return succ;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        IntentUtils.startJoinPlanActivity(activity,insureId,reqCode);
    }
}
