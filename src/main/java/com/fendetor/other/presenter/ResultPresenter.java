/*
 * Runs two server requests for the result screen and hands each result to the view.
 * requestAdvertisement sends an ad position id, and conformityHealthyInfo sends an order-confirm
 * JSON string plus a test code. Each request starts from ReqParamUtil's base map, adds its own
 * keys and runs through RxTask with an RxCodeCallBack. Each branch (success, error code, network
 * failure) calls the matching view method with an entity or null, a success flag and an optional
 * message. Each method captures the view once at request time.
 */
package com.fendetor.other.presenter;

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
import com.fendetor.http.rsp.QueryHealthyConditionInfoEntity;
import com.fendetor.rock.R;

import java.util.HashMap;

public class ResultPresenter extends BasePresenter<ResultContract.CallBack> implements ResultContract.Persenter {

    @Override
    public void requestAdvertisement(String adPositionId) {
        // A null or empty position id sends nothing, so the view gets no callback at all for that
        // call.
        if (!TextUtils.isEmpty(adPositionId)) {
            HashMap<String, String> map = ReqParamUtil.buildBaseMap();
            map.put("adPositionId", adPositionId);
            // Read once here so all three callbacks target the same view; null silences every
            // report.
            final ResultContract.CallBack view = getView();
            new RxTask.Builder()
                    .setObservable(MutualRetro.getDefService().requestAdvertisementInfo(map))
                    .setRxCodeCallBack(new RxCodeCallBack<ResEntity<AdvertisementEntity>>() {
                        @Override
                        public void onSuccess(ResEntity<AdvertisementEntity> response) {
                            if (view != null) {
                                // Only code 0 sets the flag; data is passed on both branches and
                                // the message is always null here, even on failure.
                                if (response.code == 0) {
                                    view.getAdvertisementData(response.data, true, null);
                                } else {
                                    view.getAdvertisementData(response.data, false, null);
                                }
                            }
                        }

                        @Override
                        protected boolean onErrorCode(Context context, ResEntity<AdvertisementEntity> responseEntity,
                                                      boolean isHandle) {
                            if (view != null) {
                                // Error-code responses drop any data and pass only the server
                                // message.
                                view.getAdvertisementData(null, false, responseEntity.message);
                            }
                            return true;
                        }

                        @Override
                        public boolean onErrorNetwork() {
                            if (view != null) {
                                String errorDesc = Global.getContext().getResources().getString(R.string.common_net_error);
                                // The network-failure text comes from the common_net_error
                                // resource because no server message exists.
                                view.getAdvertisementData(null, false, errorDesc);
                            }
                            return true;

                        }
                    })
                    .create()
                    .excute();
        }
    }

    @Override
    public void conformityHealthyInfo(String orderConfirmReqJson, String testCode) {
        // Unlike requestAdvertisement, there is no empty check: both strings go into the map as
        // given and the request always runs.
        HashMap<String, String> map = ReqParamUtil.buildBaseMap();
        map.put("OrderConfirmReqJson", orderConfirmReqJson);
        map.put("testCode", testCode);
        final ResultContract.CallBack view = getView();
        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().requestHealthyConditionData(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<QueryHealthyConditionInfoEntity>>() {
                    public void onSuccess(ResEntity<QueryHealthyConditionInfoEntity> response) {
                        if (view != null) {
                            // Success needs code 0 and non-null data; otherwise the view gets
                            // null, false and no message, unlike onErrorCode, which passes the
                            // server message.
                            if (response.code == 0 && response != null && response.data != null) {
                                view.getHealthyConditionInfo(response.data, true, null);
                            } else {
                                view.getHealthyConditionInfo(null, false, null);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<QueryHealthyConditionInfoEntity> responseEntity, boolean flag) {
                        if (view != null) {
                            // Any data in the error response is discarded; only its message
                            // reaches the view.
                            view.getHealthyConditionInfo(null, false, responseEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String errorDesc = Global.getContext().getResources().getString(R.string.common_net_error);
                            // Reports null data and the localized common_net_error text when the
                            // request fails at the network level.
                            view.getHealthyConditionInfo(null, false, errorDesc);
                        }
                        return true;

                    }
                })
                .create()
                .excute();

    }
}
