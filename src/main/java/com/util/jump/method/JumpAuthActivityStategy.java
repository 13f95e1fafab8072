/*
 * Takes no parameters: parseInfo accepts any input, including null, and jump2 hands the caller's
 * activity and request code to AuthActivity's starter.
 */
package com.util.jump.method;

import android.app.Activity;

import com.fendetor.auth.AuthActivity;
import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 实名认证页面
 */
public class JumpAuthActivityStategy extends JumpStategy {
    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        return true;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        AuthActivity.startAuthActivity(activity, reqCode);
    }
}
