/*
 * Takes no parameters: parseInfo always succeeds, and jump2 opens BindMobileActivity with null as
 * its second argument and the caller's request code.
 */
package com.util.jump.method;

import android.app.Activity;

import com.fendetor.other.BindMobileActivity;
import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 绑定手机页面
 */
public class JumpBindPhoneStategy extends JumpStategy {
    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        return true;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        BindMobileActivity.startBindMobileActivity(activity, null, reqCode);
    }
}
