/*
 * Opens the join-plan screen for an upgrade requested by the page. parseInfo maps the whole
 * message onto JsJoinUpgradeEntity. jump2 copies its channel, price code and insurance id into a
 * BJoinPlanParamEntity and starts the screen through IntentUtils.
 */
package com.fendetor.webview.method;

import com.zenvotia.common.utils.JsonUtils;
import com.fendetor.joinplan.entity.BJoinPlanParamEntity;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.fendetor.webview.entity.JsJoinUpgradeEntity;
import com.util.IntentUtils;

import org.json.JSONObject;

public class JsJoinUpgrade extends JsPageJumpStrategy {
    public JsJoinUpgradeEntity mEntity;

    @Override
    public boolean parseInfo(JSONObject obj) {
        if (obj != null) {
            JsJoinUpgradeEntity entity = JsonUtils.fromJson(obj.toString(), JsJoinUpgradeEntity.class);
            this.mEntity = entity;
            return true;
        }
        return false;
    }

    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener listener) {
        String insId = mEntity.insId;
        BJoinPlanParamEntity entity = new BJoinPlanParamEntity();
        entity.channel = mEntity.channel;
        entity.code = mEntity.priceCode;
        entity.inSureId = insId;
        // The insurance id goes both into the parameter entity and in as its own argument. 3 and
        // true are passed as given, and requestCode is forwarded from the caller.
        IntentUtils.startJoinPlanActivity(ac, entity, 3, insId, true, requestCode);
    }
}
