/*
 * parseInfo always succeeds, and jump2 starts login through IntentUtils with a request code of -1,
 * ignoring the one passed in.
 */
package com.util.jump.method;

import android.app.Activity;

import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 跳到登录页
 */
public class JumpLoginStategy extends JumpStategy {
    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        return true;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        IntentUtils.startLoginActivity(activity,-1);
    }
}
