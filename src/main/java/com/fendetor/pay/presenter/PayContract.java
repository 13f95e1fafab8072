package com.fendetor.pay.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.req.ReqAddOrderEntity;
import com.fendetor.http.req.ReqPlaceOrderEntity;
import com.fendetor.http.rsp.PAddOrderEntity;
import com.fendetor.http.rsp.PIDCardMatchResultEntity;
import com.fendetor.http.rsp.PPayInfoEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.http.rsp.PPrePayInfoEntity;
import com.fendetor.pay.entity.PayUserInfoEntity;

import java.util.List;

/**
 * Contract between the pay screen and its presenter. Each req* method on Persenter answers through
 * the matching on* method on CallBack and hands back the same reqId, so one view can tell several
 * requests of the same kind apart.
 */
public interface PayContract {

    /**
     * In PayPersenter, msg is always null on success. On failure it holds the server message or
     * the network error text. entity may be null on failure, and for some failures it carries
     * whatever data the server still returned.
     */
    interface CallBack extends BaseViewContract {
        /**
         * 请求下单信息回调
         *
         * @param reqId     请求ID
         * @param entity    PPlaceOrderEntity
         * @param isSuccess bool值，表示请求是否成功
         */
        public void onRspPlaceOrderInfo(int reqId, PPlaceOrderEntity entity, boolean isSuccess, String msg);

        /**
         * 请求支付信息回调
         *
         * @param reqId     请求ID
         * @param entity    PPayInfoEntity
         * @param isSuccess bool值，表示请求是否成功
         */
        public void onRspPayInfo(int reqId, PPayInfoEntity entity, boolean isSuccess, String msg);

        /**
         * 请求预支付信息回调
         *
         * @param reqId     请求ID
         * @param entity    PPrePayInfoEntity
         * @param isSuccess bool值，表示请求是否成功
         */
        public void onRspPrePayOrderInfo(int reqId, PPrePayInfoEntity entity, boolean isSuccess, String msg);

        /**
         * 请求实名验证结果信息回调
         *
         * @param reqId     请求ID
         * @param entity    List<PIDCardMatchResultEntity>
         * @param isSuccess bool值，表示请求是否成功
         */
        public void onVerifyIDCardInfo(int reqId, List<PIDCardMatchResultEntity> entity, boolean isSuccess, String msg);

        /**
         * 请求升级加单信息回调
         *
         * @param reqId     请求ID
         * @param entity    PAddOrderEntity
         * @param isSuccess bool值，表示请求是否成功
         */
        public void onRspUpgradeAddOrderInfo(int reqId, PAddOrderEntity entity, boolean isSuccess, String msg);
    }


    /**
     * 支付
     */
    interface Persenter {
        /**
         * 请求下单信息
         *
         * @param reqId     请求ID
         * @param entity    ReqPlaceOrderEntity 入参
         */
        public void reqPlaceOrderInfo(int reqId, ReqPlaceOrderEntity entity);

        /**
         * 请求支付信息
         *
         * @param reqId 请求ID
         * @param antiToken 作为 payServiceOrderId 传递
         * @param giftId 作为 signature 传递
         * @param payType 支付方式
         */
        public void reqPayInfo(int reqId, String antiToken, String giftId, String payType);

        /**
         * 请求预支付页信息
         *
         * @param reqId 请求ID
         * @param payUId 作为 payUid 传递
         * @param commodityId 作为 payType 传递
         */
        public void reqPrePayOrderInfo(int reqId, String payUId, Integer commodityId);

        /**
         * 请求实名验证结果信息
         *
         * @param reqId 请求ID
         * @param userInfoVoBeen 被保人信息列表
         */
        public void reqVerifyIDCardInfo(int reqId, List<PayUserInfoEntity> userInfoVoBeen);

        /**
         * 请求升级加单信息
         *
         * @param reqId 请求ID
         * @param addOrderEntity 入参
         * @param caseId 入参为空时作为 data 传递
         */
        public void reqUpgradeAddOrderInfo(int reqId, ReqAddOrderEntity addOrderEntity, String caseId);
    }
}
