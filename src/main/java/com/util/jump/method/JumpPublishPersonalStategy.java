package com.util.jump.method;

import android.app.Activity;
import android.text.TextUtils;

import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 个人组公示
 */
public class JumpPublishPersonalStategy extends JumpStategy {

    public String id;

    /**
     * Only a non-empty id is valid. A missing id gives an empty value, replacing any earlier one.
     */
    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        id = jsonObject.optString("id");
        return !TextUtils.isEmpty(id);
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        IntentUtils.startPubMemActivity(activity, id, reqCode);
    }
}
