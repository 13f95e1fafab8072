/*
 * Any JSON passes parseInfo. jump2 starts the main activity with 1 as its argument and then
 * finishes the caller, without using the request code.
 */
package com.util.jump.method;

import android.app.Activity;

import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 跳到我的
 */
public class JumpMineStategy extends JumpStategy {
    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        return true;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        IntentUtils.startMainActivity(activity,1);
        activity.finish();
    }
}
