/*
 * Opens the payment-success screen for a certification result sent by the page. parseInfo maps the
 * whole message JSON onto CertificationSuccessEntity and succeeds when that mapping yields an
 * object. jump2 copies the entity's type into a VPayResultEntity and starts PaySuccActivity with
 * it.
 */
package com.fendetor.webview.method;

import com.zenvotia.common.utils.JsonUtils;
import com.fendetor.pay.PaySuccActivity;
import com.fendetor.pay.entity.VPayResultEntity;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.fendetor.webview.entity.CertificationSuccessEntity;

import org.json.JSONObject;

/**
 * 认证成功跳转功能
 */

public class GotoCertificationSuccessMethod extends JsPageJumpStrategy {
    private CertificationSuccessEntity entity;

    @Override
    public boolean parseInfo(JSONObject object) {
        if (object != null) {

            this.entity = JsonUtils.fromJson(object.toString(), CertificationSuccessEntity.class);
            if (entity != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener listener) {
        // Reads the entity set by parseInfo, so jump2 must follow a successful parseInfo.
        int tpye = this.entity.getTpye();
        VPayResultEntity entity = new VPayResultEntity();
        entity.mType = tpye;
        PaySuccActivity.startPaySuccActivity(ac, entity, -1);
    }
}
