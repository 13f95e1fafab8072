/*
 * Takes no parameters: parseInfo accepts any input, and jump2 calls
 * IntentUtils.startMyInfoActivity with the calling activity and its request code.
 */
package com.util.jump.method;

import android.app.Activity;

import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 编辑资料
 */
public class JumpEditInfoStategy extends JumpStategy {
    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        return true;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        IntentUtils.startMyInfoActivity(activity,reqCode);
    }
}
