/*
 * Turns a web page's JSON request into a launch of the join-plan screen. parseInfo maps the JSON
 * to entity and accepts it only when both channel and priceCode are non-empty. jump2 then copies
 * those two values, with the SICKFRIEND insurance key, into a BJoinPlanParamEntity and starts the
 * join-plan activity for a result.
 */
package com.fendetor.webview.method;

import android.text.TextUtils;

import com.common.entity.InsuranceEnum;
import com.zenvotia.common.utils.JsonUtils;
import com.fendetor.joinplan.entity.BJoinPlanParamEntity;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.fendetor.webview.entity.JsBigLoveEntity;
import com.util.IntentUtils;

import org.json.JSONObject;

public class JsPageBigLove extends JsPageJumpStrategy {

    public JsBigLoveEntity entity ;

    @Override
    public boolean parseInfo(JSONObject obj) {

        boolean isValid = false;
        if(obj != null){
            entity= JsonUtils.fromJson(obj.toString(), JsBigLoveEntity.class);

            // A missing field and an empty string are both rejected by TextUtils.isEmpty.
            if(entity != null && !TextUtils.isEmpty(entity.channel) && !TextUtils.isEmpty(entity.priceCode)){
                isValid = true ;
            }
        }
        return isValid;
    }

    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener callBackListener) {



        BJoinPlanParamEntity bJoinPlanParamEntity = new BJoinPlanParamEntity();

        bJoinPlanParamEntity.inSureId = InsuranceEnum.SICKFRIEND.key +"";

        // entity is set only by parseInfo, so jump2 needs a successful parseInfo first or this
        // read throws.
        bJoinPlanParamEntity.code = entity.priceCode;
        bJoinPlanParamEntity.channel = entity.channel ;

           IntentUtils.startJoinPlanActivity(ac,bJoinPlanParamEntity,2,InsuranceEnum.SICKFRIEND.key +"",false,requestCode);

    }
}
