/*
 * Declares the contract between a view and its presenter for seven requests: pay-success info,
 * account balance with recharge orders, advertisements, advance orders by order id,
 * health-condition confirmation, unconfirmed orders and entrance info. Each Persenter method has a
 * CallBack counterpart that receives the result with an isSuccess flag and a message. Only
 * onUpgradeInfo and onEntranceV2RRsp carry a reqId back; queryAccountBalance takes one, but its
 * callback getAccountRechargeInfo does not return it.
 */
package com.fendetor.pay.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.OrderRechargeListEntity;
import com.fendetor.http.rsp.PEntranceV2Entity;
import com.fendetor.http.rsp.PPaySuccEntity;
import com.fendetor.pay.entity.AdvanceOrderEntity;
import com.fendetor.pay.entity.UnconfirmedOrderVo;

import java.util.List;

public interface PaySuccContract {
    interface CallBack extends BaseViewContract {
        /**
         * Receives the reqPaySucc result and echoes the reqId that was passed to it.
         */
        public void onUpgradeInfo(int reqId, PPaySuccEntity entity, boolean isSuccess, String msg);

        /**
         * 账户充值信息回调
         * @param infoEntityList 充值订单列表
         */
        void getAccountRechargeInfo(List<OrderRechargeListEntity.OrderListBean> infoEntityList, boolean isSuccess, String msg);

        /**
         * 获取广告信息
         */
        void getAdvertisementData(AdvertisementEntity entity, boolean isSuccess, String msg);

        /**
         * 通过订单号获取对应的 AdvanceOrderEntity 列表
         */
        void getAdvanceOrderId(List<AdvanceOrderEntity> data, boolean isSuccess, String msg);

        /**
         * 订单确认健康告知回调
         */
        void getOrderHealthyConditionConfirm(boolean isSuccess, String msg);
        /**
         * 获取未确认健康告知的订单
         */
        void getConditionUnconfirmedOrders(List<UnconfirmedOrderVo> orderList, boolean isSuccess, String msg);

        /**
         * Receives the reqEntranceV2Info result and echoes its reqId.
         */
        void onEntranceV2RRsp(int reqId, PEntranceV2Entity entity, boolean isSuccess, String msg);
    }

    /**
     * Requests without a reqId can only be matched to their answer by which callback method is
     * invoked.
     */
    interface Persenter {
        /**
         * The result of this request arrives in onUpgradeInfo with the same reqId.
         */
        public void reqPaySucc(int reqId, String caseId);

        /**
         * 查询账户余额
         */
        void queryAccountBalance(int reqId , int amount);
        /**
         * 获取广告信息
         */
        void requestAdvertisement(String position);

        /**
         * 通过订单号获取对应的 AdvanceOrderEntity 列表
         */
        void requestAdvanceOrderId(List<Long> orderIds);

        /**
         * 订单确认健康告知
         */
        void requestOrderHealthyConditionConfirm(String orderId);
        /**
         * 获取未确认健康告知的订单
         */
        void requestConditionUnconfirmedOrders();
        /**
         * 请求入口信息
         */
        void reqEntranceV2Info(int reqId, String platformId);
    }
}
