/*
 * parseInfo accepts any input, and jump2 calls IntentUtils.startPubHisActivity with the calling
 * activity and its request code.
 */
package com.util.jump.method;

import android.app.Activity;

import com.util.IntentUtils;
import com.util.jump.JumpStategy;

import org.json.JSONObject;

/**
 * 公示历史页面
 */
public class JumpPublishHisStategy extends JumpStategy {
    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        return true;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        IntentUtils.startPubHisActivity(activity,reqCode);
    }
}
