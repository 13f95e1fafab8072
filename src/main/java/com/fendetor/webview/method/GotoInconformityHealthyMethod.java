/*
 * Forwards the page's whole message, as JSON text, to the unhealthy-condition result screen.
 * parseInfo only stores the serialised object and fails for null. jump2 passes that text unchanged
 * to UnHealthyActivity.startResultActivity.
 */
package com.fendetor.webview.method;

import com.fendetor.other.UnHealthyActivity;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;

import org.json.JSONObject;

public class GotoInconformityHealthyMethod extends JsPageJumpStrategy {
    private String entityJson;

    @Override
    public boolean parseInfo(JSONObject object) {
        if (object != null) {
            this.entityJson =  object.toString();
            if (entityJson != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void jump2(MutualWebViewActivity activity, int requestCode, IJsCallBackListener listener) {
        UnHealthyActivity.startResultActivity(activity, entityJson, -1);
    }
}
