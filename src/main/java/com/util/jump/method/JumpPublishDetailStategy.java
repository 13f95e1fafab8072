/*
 * Opens a detail page for a group number read from JSON. parseInfo stores "groupNo" and succeeds
 * when it is non-empty, and jump2 passes that stored value to IntentUtils.startPublishDetail.
 */
package com.util.jump.method;

import android.app.Activity;
import android.text.TextUtils;

import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公示详情
 */
public class JumpPublishDetailStategy extends JumpStategy {

    public String groupNo;

    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        boolean succ = false;
        // Without the key, groupNo keeps whatever an earlier parse stored, but the method returns
        // false.
        if(jsonObject.has("groupNo")){
            try {
                groupNo = jsonObject.getString("groupNo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(groupNo)){
                succ = true;
            }
        }
        return succ;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        IntentUtils.startPublishDetail(activity,groupNo,reqCode);
    }
}
