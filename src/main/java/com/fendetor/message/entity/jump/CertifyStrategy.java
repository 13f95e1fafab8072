/*
 * Opens the certificate detail screen for an order id taken from the message's action parameters.
 * parseInfo must run before jump2, because it stores the id on this shared instance and jump2
 * reads it from there.
 */
package com.fendetor.message.entity.jump;

import android.app.Activity;
import android.text.TextUtils;

import com.fendetor.certifi.CertificationDetailActivity;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.message.entity.MsgBaseJumpStrategy;
import com.util.SDLog;

public class CertifyStrategy extends MsgBaseJumpStrategy {
    private final String TAG = getClass().getSimpleName();
    private String orderId;

    /**
     * True only when actionParam.pageParams.order.orderId is non-empty. Otherwise orderId keeps
     * whatever an earlier successful call stored, and the log line shows that earlier value.
     */
    @Override
    public boolean parseInfo(PMsgItemEntity.MsgExt entity, PMsgItemEntity itemEntity) {
        boolean bval = false;

        if (entity != null) {
            if (entity != null && entity.actionParam != null
                    && entity.actionParam.pageParams != null
                    && entity.actionParam.pageParams.order != null) {
                String tmpOrderId = entity.actionParam.pageParams.order.orderId;
                if (!TextUtils.isEmpty(tmpOrderId)) {
                    this.orderId = tmpOrderId;
                    bval = true;
                }
            }

            SDLog.d(TAG, "[parseInfo] orderId:" + this.orderId);
        }

        return bval;
    }

    @Override
    public void jump2(Activity activity, int requestCode) {
        // Passes the stored orderId and the caller's requestCode; the other two arguments are
        // fixed at null and 0.
        CertificationDetailActivity.startCertifiDetailActivity(activity, null, 0, this.orderId, requestCode);
    }
}
