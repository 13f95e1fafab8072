/*
 * Takes share settings from a web page and asks the host screen to show a share icon. parseInfo
 * maps any non-null JSON into mEntity without checking its fields. jump2 posts a call to
 * showShareIcon through Global.post2UI.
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
 * 识别出来是分享配置，显示分享图标
 */
public class  JsSetShareCfgMethod  extends JsPageJumpStrategy {

    public JsShareEntity mEntity;

    @Override
    public boolean parseInfo(JSONObject obj) {
        if(obj!=null){
            mEntity = JsonUtils.fromJson(obj.toString(), JsShareEntity.class);
            // Returns true even when the mapping yields null, so the listener can receive a null
            // entity.
            return true;
        }
        return false;
    }

    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener callBackListener) {
        Global.post2UI(() -> {
            // A null listener turns the posted task into a no-op.
            if (callBackListener!=null) {
                callBackListener.showShareIcon(mEntity);
            }
        });
    }
}
