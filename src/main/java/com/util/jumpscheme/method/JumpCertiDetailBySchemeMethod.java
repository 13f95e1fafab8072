/*
 * Opens the detail screen for one order whose id comes from the scheme's orderid parameter;
 * parseInfo must succeed before jump2, since jump2 forwards the stored orderId.
 */
package com.util.jumpscheme.method;

import android.app.Activity;
import android.text.TextUtils;

import com.fendetor.certifi.CertificationDetailActivity;
import com.util.IntentProxy;
import com.util.jumpscheme.JumpStategyScheme;

public class JumpCertiDetailBySchemeMethod extends JumpStategyScheme {

    public String orderId;
    @Override
    public boolean parseInfo(IntentProxy.IntentExtraEntity entity) {
        if (null != entity){
            if (null != entity.params){
                if (entity.params.containsKey("orderid")){
                    // orderId is assigned before the empty check, so an empty value is stored but
                    // still fails; a missing key leaves any earlier value in place.
                    orderId = entity.params.get("orderid");
                    if (!TextUtils.isEmpty(orderId)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void jump2(Activity activity, int requestCode) {
        CertificationDetailActivity.startCertifiDetailActivity(activity, null, -1, orderId, requestCode);
    }
}
