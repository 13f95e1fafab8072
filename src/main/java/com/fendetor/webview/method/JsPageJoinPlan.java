/*
 * Handles a web page request to open the join-plan screen. parseInfo maps the JSON to
 * JsJoinPlanEntity and succeeds only when insId is present. jump2 then passes insId as a string,
 * with the request code, to the activity launcher.
 */
package com.fendetor.webview.method;

import com.zenvotia.common.utils.JsonUtils;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.fendetor.webview.entity.JsJoinPlanEntity;
import com.util.IntentUtils;

import org.json.JSONObject;

public class JsPageJoinPlan extends JsPageJumpStrategy {

    private JsJoinPlanEntity entity ;



    @Override
    public boolean parseInfo(JSONObject obj) {

        boolean isValid = false;
        if(obj != null){
            entity= JsonUtils.fromJson(obj.toString(), JsJoinPlanEntity.class);
            // Only a null insId is rejected here; its value is not checked further.
            if(entity != null && entity.insId != null){
                isValid = true ;
            }
        }
        return isValid;
    }

    /**
     * Needs a prior successful parseInfo, since entity is read here.
     */
    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener callBackListener) {
        //申请方案
        IntentUtils.startJoinPlanActivity(ac,entity.insId+"",requestCode);

    }
}
