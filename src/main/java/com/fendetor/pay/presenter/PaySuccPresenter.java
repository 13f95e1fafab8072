/*
 * Each public method sends one request to the default service and reports the answer back to the
 * view. Every method starts from the shared base parameter map, adds its own fields, builds an
 * RxTask with three handlers, and starts it with create().excute(). A server error code, a network
 * failure and a returned response all end in the same view method, each with a success flag and
 * either data or a message. The class keeps no fields of its own, so the methods do not depend on
 * one another and can be called in any order.
 */
package com.fendetor.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.OrderRechargeListEntity;
import com.fendetor.http.rsp.PEntranceV2Entity;
import com.fendetor.http.rsp.PPaySuccEntity;
import com.fendetor.pay.entity.AdvanceOrderEntity;
import com.fendetor.pay.entity.UnconfirmedOrderVo;
import com.fendetor.rock.R;

import java.util.HashMap;
import java.util.List;

public class PaySuccPresenter extends BasePresenter<PaySuccContract.CallBack>
        implements PaySuccContract.Persenter {

    /**
     * Sends orderIds unchanged and reports through onUpgradeInfo. The caller's type is echoed back
     * as realType so the view can tell which request is answering.
     */
    @Override
    public void reqPaySucc(int type, String orderIds) {
        // The view is read once, when the request starts. If it is null at that moment, every
        // outcome below is dropped silently, and a view attached later is never told.
        final PaySuccContract.CallBack callBack = getView();
        final int realType = type;

        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        params.put("orderIds", orderIds);

        // The handlers are set on the builder before create() and excute() run, so all of them are
        // in place before the call is started.
        new RxTask.Builder<ResEntity<PPaySuccEntity>>()
                .setObservable(MutualRetro.getDefService().reqPaySucc(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPaySuccEntity>>() {
                    // A server error code gives the view no entity, only the server's message
                    // text.
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<PPaySuccEntity> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.onUpgradeInfo(realType, null, false, data.message);
                        }
                        return true;
                    }

                    // A network failure carries no server message, so the app's common network
                    // error string is loaded from resources through the global context instead.
                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onUpgradeInfo(realType, null, false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PPaySuccEntity> data) {
                        if (null != callBack) {
                            // Only code 0 counts as success. For example, code 5 still passes
                            // data.data, but with success false and a null message, so the view
                            // must word the failure itself.
                            if (data.code == 0) {
                                callBack.onUpgradeInfo(realType, data.data, true, null);
                            } else {
                                callBack.onUpgradeInfo(realType, data.data, false, null);
                            }
                        }
                    }
                }).create().excute();
    }

    /**
     * Follows the same flow as reqPaySucc. The respondeType argument is sent under the key
     * respondType, and results go to onEntranceV2RRsp with the type echoed back.
     */
    @Override
    public void reqEntranceV2Info(int type, String respondeType) {
        final PaySuccContract.CallBack callBack = getView();
        final int realType = type;

        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        params.put("respondType", respondeType);

        new RxTask.Builder<ResEntity<PEntranceV2Entity>>()
                .setObservable(MutualRetro.getDefService().reqEntranceV2(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PEntranceV2Entity>>() {
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<PEntranceV2Entity> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.onEntranceV2RRsp(realType, null, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onEntranceV2RRsp(realType, null, false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PEntranceV2Entity> data) {
                        if (null != callBack) {
                            // As in reqPaySucc, a non-zero code keeps the returned entity but
                            // flags it as failed, with no message.
                            if (data.code == 0) {
                                callBack.onEntranceV2RRsp(realType, data.data, true, null);
                            } else {
                                callBack.onEntranceV2RRsp(realType, data.data, false, null);
                            }
                        }
                    }
                }).create().excute();
    }


    /**
     * There is no type argument here, so results carry only the entity, the flag and the message.
     */
    @Override
    public void requestAdvertisement(String adPositionId){

        // A null or empty adPositionId returns before any request is built. The view then gets no
        // getAdvertisementData call at all, not even a failure.
        if (TextUtils.isEmpty(adPositionId)) {
            return;
        }

        final PaySuccContract.CallBack callBack = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        params.put("adPositionId", adPositionId);
        new RxTask.Builder<ResEntity<AdvertisementEntity>>()
                .setObservable(MutualRetro.getDefService().requestAdvertisementInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<AdvertisementEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<AdvertisementEntity> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.getAdvertisementData(null, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getAdvertisementData(null, false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<AdvertisementEntity> data) {
                        if (null != callBack) {
                            if (data.code == 0) {
                                callBack.getAdvertisementData(data.data, true, null);
                            } else {
                                callBack.getAdvertisementData(data.data, false, null);
                            }
                        }
                    }
                }).create().excute();
    }

    /**
     * Both ints are sent as decimal strings under the keys freeGreenType and orderByAmout, as
     * spelled. For example, freegreenType 1 becomes "1". Only the order list inside the response
     * reaches the view, not the whole entity.
     */
    @Override
    public void queryAccountBalance(int freegreenType,int orderByAmount) {
        final PaySuccContract.CallBack callBack = getView();

        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        params.put("freeGreenType", String.valueOf(freegreenType));
        params.put("orderByAmout", String.valueOf(orderByAmount));

        new RxTask.Builder<ResEntity<OrderRechargeListEntity>>()
                .setObservable(MutualRetro.getDefService().requestOrderListInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<OrderRechargeListEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<OrderRechargeListEntity> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.getAccountRechargeInfo(null, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getAccountRechargeInfo(null, false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<OrderRechargeListEntity> data) {
                        if (null != callBack) {
                            // Unlike the first three methods, success here also needs a non-null
                            // response and a non-null payload. Any other response sends null with
                            // success false and no message, so getOrderList() is only ever called
                            // on a present payload.
                            if (data != null && data.code == 0 && data.data != null) {
                                callBack.getAccountRechargeInfo(data.data.getOrderList(), true, null);
                            } else {
                                callBack.getAccountRechargeInfo(null, false, null);
                            }
                        }
                    }
                }).create().excute();
    }

    /**
     * 请求预约订单id
     * @param orderIds
     */
    @Override
    public void requestAdvanceOrderId(List<Long> orderIds) {
        final PaySuccContract.CallBack callBack = getView();

        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // A null or empty list leaves orderIds out of the parameters entirely, and the request is
        // still sent without it.
        if (orderIds != null && orderIds.size() > 0) {
            // Appends each id followed by a comma, then cuts the trailing comma. For example, ids
            // [3, 7] give "3,7," and then "3,7". The size check above keeps the cut from running
            // on an empty string, where substring(0, -1) would throw.
            String ids = "";
            for (Long id:orderIds) {
                ids = ids + id;
                ids = ids + ",";
            }

            ids = ids.substring(0,ids.length() - 1);
            params.put("orderIds", ids);
        }


        new RxTask.Builder<ResEntity<List<AdvanceOrderEntity>>>()
                .setObservable(MutualRetro.getDefService().requestAdvanceOrderInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<List<AdvanceOrderEntity>>>() {
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<List<AdvanceOrderEntity>> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.getAdvanceOrderId(null, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getAdvanceOrderId(null, false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<List<AdvanceOrderEntity>> data) {
                        if (null != callBack) {
                            // Uses the same null test as queryAccountBalance. The whole list is
                            // passed on as returned, so an empty list still counts as success.
                            if (data != null && data.code == 0 && data.data != null) {
                                callBack.getAdvanceOrderId(data.data, true, null);
                            } else {
                                callBack.getAdvanceOrderId(null, false, null);
                            }
                        }
                    }
                }).create().excute();
    }

    /**
     * 有条件的未确认订单查询
     */
    @Override
    public void requestConditionUnconfirmedOrders() {
        final PaySuccContract.CallBack callBack = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // getAdvance is always sent as the string "true". The method takes no arguments, so the
        // conditions of this query are fixed.
        params.put("getAdvance","true");
        new RxTask.Builder<ResEntity<List<UnconfirmedOrderVo>>>()
                .setObservable(MutualRetro.getDefService().requestConditionUnconfirmedOrders(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<List<UnconfirmedOrderVo>>>() {
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<List<UnconfirmedOrderVo>> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.getConditionUnconfirmedOrders(null, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getConditionUnconfirmedOrders(null, false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<List<UnconfirmedOrderVo>> data) {
                        if (null != callBack) {
                            // The list reaches the view only when the code is 0 and the list is
                            // present. Otherwise the view receives null, false and no message.
                            if (data != null && data.code == 0 && data.data != null) {
                                callBack.getConditionUnconfirmedOrders(data.data, true, null);
                            } else {
                                callBack.getConditionUnconfirmedOrders(null, false, null);
                            }
                        }
                    }
                }).create().excute();
    }

    /**
     * 确认订单的健康告知
     * @param json
     */
    @Override
    public void requestOrderHealthyConditionConfirm(String json) {
        final PaySuccContract.CallBack callBack = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // The caller's JSON text is sent as a single form value under orderConfirmReqJson. It is
        // not parsed or checked here.
        params.put("orderConfirmReqJson",json);

        // platform is fixed to the string "3" for this request, whatever the base map holds.
        params.put("platform", "3");
        new RxTask.Builder<ResEntity<Object>>()
                .setObservable(MutualRetro.getDefService().requestOrderHealthyConditionConfirm(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<Object>>() {
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<Object> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.getOrderHealthyConditionConfirm(false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getOrderHealthyConditionConfirm(false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<Object> data) {
                        if (null != callBack) {
                            // Only success or failure is reported, and any body returned with code
                            // 0 is discarded. A non-zero code gives false with no message, while
                            // the error paths above pass a message.
                            if (data != null && data.code == 0) {
                                callBack.getOrderHealthyConditionConfirm(true, null);
                            } else {
                                callBack.getOrderHealthyConditionConfirm(false, null);
                            }
                        }
                    }
                }).create().excute();
    }

}
