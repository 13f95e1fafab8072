/*
 * Runs the two requests declared in RechargeContract and hands each result to the view's matching
 * CallBack method, together with the caller's type. reqReqchargeFee is the only call here sent as
 * a JSON body: the base and caller parameters are merged, two keys are overwritten, and Gson
 * serializes the map. reqRechargeUpgrade sends plain parameters instead. Both read the view once
 * when called and stay silent if it is null. Unlike PaySuccPresenter, both pass the server message
 * on when a response has a non-zero code.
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
import com.fendetor.http.rsp.PFreeRechargeEntity;
import com.fendetor.http.rsp.PRechargeGradeEntity;
import com.fendetor.rock.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RechargePresenter extends BasePresenter<RechargeContract.CallBack>
        implements RechargeContract.Persenter {
    @Override
    public void reqReqchargeFee(int type, HashMap<String, Object> params) {
        final RechargeContract.CallBack callBack = getView();

        // Base parameters are copied first and the caller's params second. A caller key equal to a
        // base key therefore replaces the base value.
        HashMap<String, String> baseMap = ReqParamUtil.buildBaseMap();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.putAll(baseMap);
        for(Map.Entry<String, Object> vo: params.entrySet()) {
            map.put(vo.getKey(), vo.getValue());
        }
        // thirdType and platform are then forced whatever the caller passed: thirdType as the
        // string "2", and platform as the byte 3, which Gson writes as the number 3 rather than
        // the string "3".
        map.remove("thirdType");
        map.put("thirdType", "2");
        map.remove("platform");
        map.put("platform", (byte)3);

        // The merged map is serialized by a new Gson instance and sent with a JSON content type
        // rather than as form fields. Values keep their Java types, so an Integer from the caller
        // stays a JSON number.
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        final int realType = type;
        new RxTask.Builder<ResEntity<PFreeRechargeEntity>>()
                .setObservable(MutualRetro.getDefService().reqRechargeFee(requestBody))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PFreeRechargeEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<PFreeRechargeEntity> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.onRspRechargeFee(realType, null, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onRspRechargeFee(realType, null, false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PFreeRechargeEntity> data) {
                        if (null != callBack) {
                            // A non-zero code passes both the returned entity and the server
                            // message, with success false.
                            if (data.code == 0) {
                                callBack.onRspRechargeFee(realType, data.data, true, null);
                            } else {
                                callBack.onRspRechargeFee(realType, data.data, false, data.message);
                            }
                        }
                    }
                }).create().excute();
    }

    @Override
    public void reqRechargeUpgrade(int type, String orderId) {
        final RechargeContract.CallBack callBack = getView();

        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // The orderId argument is sent under the key request.
        params.put("request", orderId);

        final int realType = type;
        new RxTask.Builder<ResEntity<PRechargeGradeEntity>>()
                .setObservable(MutualRetro.getDefService().reqRechargeUpgrade(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PRechargeGradeEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context aty, ResEntity<PRechargeGradeEntity> data, boolean isProcess) {
                        if (null != callBack) {
                            callBack.onRspRechargeUpgarde(realType, null, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onRspRechargeUpgarde(realType, null, false, msg);
                        }

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PRechargeGradeEntity> data) {
                        if (null != callBack) {
                            // Unlike reqReqchargeFee, a non-zero code drops the entity here and
                            // passes only the server message with success false.
                            if (data.code == 0) {
                                callBack.onRspRechargeUpgarde(realType, data.data, true, null);
                            } else {
                                callBack.onRspRechargeUpgarde(realType, null, false, data.message);
                            }
                        }
                    }
                }).create().excute();

    }
}
