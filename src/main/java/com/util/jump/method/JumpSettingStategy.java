/*
 * parseInfo always returns true, and jump2 calls IntentUtils.startSettingActivity with only the
 * activity, leaving the request code unused.
 */
package com.util.jump.method;

import android.app.Activity;

import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 设置
 */
public class JumpSettingStategy extends JumpStategy {

    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        return true;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        IntentUtils.startSettingActivity(activity);
    }
}
