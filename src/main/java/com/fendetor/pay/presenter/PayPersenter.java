/*
 * Sends the five payment requests declared by PayContract.Persenter and reports each outcome to
 * the view through the matching PayContract.CallBack method. Every method starts from
 * ReqParamUtil.buildBaseMap, adds its own string fields (objects become JSON via Gson), wraps a
 * MutualRetro service call in an RxTask and starts it with excute. Each request has three outcome
 * paths, onSuccess, onErrorCode and onErrorNetwork, and all of them call the same callback method
 * with isSuccess set to true only for code 0 in onSuccess. The view is read once before the
 * request and captured by the anonymous handler.
 */
package com.fendetor.pay.presenter;

import android.content.Context;

import com.common.Global;
import com.google.gson.Gson;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.req.ReqAddOrderEntity;
import com.fendetor.http.req.ReqPlaceOrderEntity;
import com.fendetor.http.rsp.PAddOrderEntity;
import com.fendetor.http.rsp.PIDCardMatchResultEntity;
import com.fendetor.http.rsp.PPayInfoObjEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.http.rsp.PPrePayInfoEntity;
import com.fendetor.pay.entity.PayUserInfoEntity;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own, so each request is independent and calls may overlap; the view tells
 * responses apart only by the reqId echoed back to it.
 */
public class PayPersenter extends BasePresenter<PayContract.CallBack> implements PayContract.Persenter {

    @Override
    public void reqVerifyIDCardInfo(final int reqId, List<PayUserInfoEntity> userInfoVoBeen) {
        // Read once here; the handlers use this captured reference rather than calling getView
        // again, so the result goes to the view attached when the request was made, and a null
        // here drops every outcome.
        final PayContract.CallBack callBack = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // The whole insured-user list is sent as one JSON array string under insuredUserList; an
        // empty list goes out as [].
        params.put("insuredUserList", new Gson().toJson(userInfoVoBeen));
        params.put("bizType", "1");
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().reqVerifyIDCard(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<Map<String, PIDCardMatchResultEntity>>>() {

                    @Override
                    public void onSuccess(ResEntity<Map<String, PIDCardMatchResultEntity>> resEntity) {
                        if (callBack != null) {
                            if (resEntity.code == 0) {
                                List<PIDCardMatchResultEntity> list = new ArrayList<>();
                                // The server answers with a map whose keys are copied into vIDCard
                                // of each value, so the flat list handed to the view still carries
                                // them; for example {"A": r1, "B": r2} becomes [r1 with vIDCard
                                // "A", r2 with vIDCard "B"] in the map's iteration order.
                                for (Map.Entry<String, PIDCardMatchResultEntity> entry : resEntity.data.entrySet()) {
                                    String key = entry.getKey();
                                    PIDCardMatchResultEntity obj = entry.getValue();
                                    obj.vIDCard = key;
                                    list.add(obj);
                                }
                                callBack.onVerifyIDCardInfo(reqId, list, true, null);
                            } else {
                                // A non-zero code reaching onSuccess is reported as a failure with
                                // the server message and no list.
                                callBack.onVerifyIDCardInfo(reqId, null, false, resEntity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<Map<String, PIDCardMatchResultEntity>> resEntity, boolean flag) {
                        if (callBack != null) {
                            callBack.onVerifyIDCardInfo(reqId, null, false, resEntity.message);
                        }
                        // Every handler in this class returns true from its error hooks after
                        // notifying the view.
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null) {
                            // A network failure carries no server message, so a localized generic
                            // text read from the application context is reported instead.
                            String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onVerifyIDCardInfo(reqId, null, false, netError);
                        }
                        return true;
                    }
                })
                .create();
        rxTask.excute();
    }

    @Override
    public void reqUpgradeAddOrderInfo(final int reqId, ReqAddOrderEntity entity, String caseId) {
        final PayContract.CallBack callBack = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // A non-null entity is sent as JSON under data; otherwise the raw caseId string fills the
        // same key, so only one of the two is ever sent.
        if (null != entity) {
            String reqStr = new Gson().toJson(entity);
            params.put("data", reqStr);
        } else {
            params.put("data", caseId);
        }
        params.put("bizType", "1");
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().reqPayAddOrderInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PAddOrderEntity>>() {

                    @Override
                    public void onSuccess(ResEntity<PAddOrderEntity> resEntity) {
                        if (callBack != null) {
                            if (resEntity.code == 0) {
                                callBack.onRspUpgradeAddOrderInfo(reqId, resEntity.data, true, null);
                            } else {
                                // On a non-zero code in onSuccess this request passes the response
                                // data with a null message, so the view receives no server text on
                                // this path.
                                callBack.onRspUpgradeAddOrderInfo(reqId, resEntity.data, false, null);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PAddOrderEntity> resEntity, boolean flag) {
                        if (callBack != null) {
                            // This handler forwards resEntity.data to the view along with the
                            // message, whereas reqVerifyIDCardInfo, reqPayInfo and
                            // reqPlaceOrderInfo pass null from onErrorCode.
                            callBack.onRspUpgradeAddOrderInfo(reqId, resEntity.data, false, resEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null) {
                            String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onRspUpgradeAddOrderInfo(reqId, null, false, netError);
                        }
                        return true;
                    }
                })
                .create();
        rxTask.excute();
    }

    @Override
    public void reqPayInfo(final int reqId, String antiToken, String giftId, String payType) {
        final PayContract.CallBack callBack = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // Wire keys differ from the parameter names: antiToken goes out as payServiceOrderId and
        // giftId as signature. This is the only request built on getPayService instead of
        // getDefService.
        params.put("payServiceOrderId", antiToken);
        params.put("signature", giftId);
        params.put("payType", payType);
        params.put("bizType", "1");
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getPayService().reqPayInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPayInfoObjEntity>>() {

                    @Override
                    public void onSuccess(ResEntity<PPayInfoObjEntity> resEntity) {
                        if (callBack != null) {
                            if (resEntity.code == 0) {
                                // The response wraps the payment details in PPayInfoObjEntity, and
                                // only its payInfo field reaches the view, on both code branches.
                                callBack.onRspPayInfo(reqId, resEntity.data.payInfo, true, null);
                            } else {
                                callBack.onRspPayInfo(reqId, resEntity.data.payInfo, false, resEntity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PPayInfoObjEntity> resEntity, boolean flag) {
                        if (callBack != null) {
                            callBack.onRspPayInfo(reqId, null, false, resEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null) {
                            String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onRspPayInfo(reqId, null, false, netError);
                        }
                        return true;
                    }
                })
                .create();
        rxTask.excute();
    }

    @Override
    public void reqPlaceOrderInfo(final int reqId, ReqPlaceOrderEntity entity) {
        final PayContract.CallBack callBack = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // The whole ReqPlaceOrderEntity is serialized into the single req field; this request and
        // reqPrePayOrderInfo add no bizType, unlike the other three.
        String reqStr = new Gson().toJson(entity);
        params.put("req", reqStr);
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().reqPayPlaceInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPlaceOrderEntity>>() {

                    @Override
                    public void onSuccess(ResEntity<PPlaceOrderEntity> resEntity) {
                        if (callBack != null) {
                            if (resEntity.code == 0) {
                                callBack.onRspPlaceOrderInfo(reqId, resEntity.data, true, null);
                            } else {
                                callBack.onRspPlaceOrderInfo(reqId, resEntity.data, false, resEntity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PPlaceOrderEntity> resEntity, boolean flag) {
                        if (callBack != null) {
                            callBack.onRspPlaceOrderInfo(reqId, null, false, resEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null) {
                            String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onRspPlaceOrderInfo(reqId, null, false, netError);
                        }
                        return true;
                    }
                })
                .create();
        rxTask.excute();
    }

    @Override
    public void reqPrePayOrderInfo(final int reqId, String payUId, Integer commodityId) {
        final PayContract.CallBack callBack = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        params.put("payUid", payUId);
        // commodityId is sent under the payType key as text, so 12 becomes "12" and a null Integer
        // becomes the string "null" through concatenation.
        params.put("payType", commodityId+"");
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().reqOrderPrePayInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPrePayInfoEntity>>() {

                    @Override
                    public void onSuccess(ResEntity<PPrePayInfoEntity> resEntity) {
                        if (callBack != null) {
                            if (resEntity.code == 0) {
                                callBack.onRspPrePayOrderInfo(reqId, resEntity.data, true, null);
                            } else {
                                callBack.onRspPrePayOrderInfo(reqId, resEntity.data, false, resEntity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PPrePayInfoEntity> resEntity, boolean flag) {
                        if (callBack != null) {
                            // This onErrorCode passes resEntity.data to the view together with the
                            // server message.
                            callBack.onRspPrePayOrderInfo(reqId, resEntity.data, false, resEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        // The network-error text is loaded before the view check, so it is read
                        // even when no view is attached.
                        String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (callBack != null) {
                            callBack.onRspPrePayOrderInfo(reqId, null, false, netError);
                        }
                        return true;
                    }
                })
                .create();
        rxTask.excute();
    }
}
