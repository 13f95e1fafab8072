/*
 * Reads no parameters; jump2 only finishes the calling activity and does not use the request code.
 */
package com.util.jump.method;

import android.app.Activity;

import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 跳转到全站
 */
public class JumpPublishStategy extends JumpStategy {
    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        return true;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        activity.finish();
    }
}
