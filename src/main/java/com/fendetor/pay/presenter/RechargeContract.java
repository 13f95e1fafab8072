/*
 * Pairs two requests with their answers: each Persenter method starts a call, and the result
 * returns through the matching CallBack method. That method carries the caller's type, an entity,
 * a success flag and an error message.
 */
package com.fendetor.pay.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PFreeRechargeEntity;
import com.fendetor.http.rsp.PRechargeGradeEntity;

import java.util.HashMap;

public interface RechargeContract {
    static interface CallBack extends BaseViewContract {
        /**
         * 升级信息返回
         * @param entity
         * @param success
         */
        void onRspRechargeUpgarde(int type, PRechargeGradeEntity entity, boolean success, String errorMsg);

        /**
         * 续费返回结果
         * @param entity
         */
        void onRspRechargeFee(int type, PFreeRechargeEntity entity, boolean success, String errorMsg);
    }

    static interface Persenter {
        /**
         * 续费请求
         */
        void reqReqchargeFee(int type, HashMap<String, Object> params);

        /**
         * 请求续费升级信息
         */
        void reqRechargeUpgrade(int type, String orderIds);
    }
}
