/*
 * Takes share content from a web page and asks the host screen to open a share dialog. parseInfo
 * maps any non-null JSON into entity, and jump2 posts a call to showShareDialog through
 * Global.post2UI.
 */
package com.fendetor.webview.method;

import com.common.Global;
import com.zenvotia.common.utils.JsonUtils;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.fendetor.webview.entity.JsShareEntity;

import org.json.JSONObject;

/**
 * 识别出来是分享
 */
public class  JsShareMethod  extends JsPageJumpStrategy {

    public JsShareEntity entity;

    @Override
    public boolean parseInfo(JSONObject obj) {
        if(obj != null){
            entity= JsonUtils.fromJson(obj.toString(), JsShareEntity.class);
            // Returns true without checking the mapped result, which may be null.
            return true;
        }
        return false;
    }

    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener callBackListener) {
        Global.post2UI(() -> {
            // With no listener, the posted task does nothing.
            if (callBackListener!=null) {
                callBackListener.showShareDialog(entity);
            }
        });
    }
}
