/*
 * Hands a generic page jump to a second strategy table. parseInfo takes the target pageName from
 * the message, and jump2 looks up a JumpStategy by that name and runs it with the same JSON
 * object. Nothing happens when no strategy matches or when that strategy's parseInfo fails.
 */
package com.fendetor.webview.method;

import android.text.TextUtils;

import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.util.jump.JumpPageEnum;
import com.util.jump.JumpStategy;

import org.json.JSONException;
import org.json.JSONObject;

public class JsJumpPageMethod extends JsPageJumpStrategy {

    private String pageName;

    private  JSONObject jsonObj;

    @Override
    public boolean parseInfo(JSONObject obj) {
        // The object is kept for the nested strategy, which parses it again. pageName is cleared
        // first, so a call without it returns false.
        this.jsonObj=obj;
        pageName = null;
        if (jsonObj != null && jsonObj.has("pageName")) {
            try {
                pageName = obj.getString("pageName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return !TextUtils.isEmpty(pageName);
    }

    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener listener) {
        // The nested strategy receives the requestCode but not the listener.
        JumpStategy jumpStategy = JumpPageEnum.getStategyByName(pageName);
        if (jumpStategy != null) {
            if (jumpStategy.parseInfo(jsonObj)) {
                jumpStategy.jump2(ac, requestCode);
            }
        }
    }
}
