/*
 * Handles three settings requests: checking for an app upgrade, registering the device for push
 * after login and unbinding it from push on logout. Each method copies its arguments into
 * ReqParamUtil's base map, runs the matching MutualRetro service call through RxTask and reports
 * through one view callback. Code 0 in onSuccess means success. A non-zero code, an error-code
 * response or a network failure each report false with a message. Only the upgrade call forwards
 * response data and a requestId; the push calls report just a flag and a message. Each method
 * reads the view once before the request.
 */
package com.fendetor.other.presenter;

import android.content.Context;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PUpgradeEntity;
import com.fendetor.rock.R;

import java.util.HashMap;

public class SettingPersenter extends BasePresenter<SettingContract.CallBack> implements SettingContract.Persenter {

    @Override
    public void reqUpgradeInfo(int requestId, String channel, String appVersion) {
        // Captured before the request so callbacks reach the view attached at call time; if null,
        // results are dropped silently.
        final SettingContract.CallBack view = getView();
        HashMap<String,String> map = ReqParamUtil.buildBaseMap();
        // Values go in as given; a null channel or version is not checked here.
        map.put("channel",channel );
        map.put("appVersion", appVersion);
        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().reqUpgardeInfo(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PUpgradeEntity>>() {
                    public void onSuccess(ResEntity<PUpgradeEntity> response) {
                        if (view != null) {
                            // Only code 0 marks success; data is forwarded either way but the
                            // message is always null on this path.
                            if (response.code == 0) {
                                view.onUpgradeInfo(requestId, response.data, true, null);
                            } else {
                                view.onUpgradeInfo(requestId, response.data, false, null);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PUpgradeEntity> responseEntity, boolean flag) {
                        if (view != null) {
                            // Error-code responses report null data with the server message, so
                            // the view cannot tell an empty upgrade entity from a failure except
                            // by the flag.
                            view.onUpgradeInfo(requestId, null, false, responseEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // No server message exists for network failures, so the text comes
                            // from the common_net_error resource.
                            String errorDesc = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onUpgradeInfo(requestId, null, false, errorDesc);
                        }
                        return true;

                    }
                })
                .create()
                .excute();
    }

    @Override
    public void loginSuccessRegisterPush(String clientId,String appId,String appUniqueId,String deviceId,String operationSystem){
        final SettingContract.CallBack view = getView();
        // Each argument maps to its own key; the fifth, operationSystem, is sent as businessType.
        HashMap<String,String> map = ReqParamUtil.buildBaseMap();
        map.put("clientId",clientId );
        map.put("deviceId", deviceId);
        map.put("appId",appId);
        map.put("appUniqueId",appUniqueId);
        map.put("businessType",operationSystem);

        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().registerPush(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PUpgradeEntity>>() {
                    public void onSuccess(ResEntity<PUpgradeEntity> response) {
                        if (view != null) {
                            if (response.code == 0) {
                                // Success carries no message; the failure branch below forwards
                                // the server message instead.
                                view.registerPush(true,null);
                            } else {
                                view.registerPush(false, response.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PUpgradeEntity> responseEntity, boolean flag) {
                        if (view != null) {
                            // Same report as a non-zero code in onSuccess: false plus the server
                            // message.
                            view.registerPush(false, responseEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String errorDesc = Global.getContext().getResources().getString(R.string.common_net_error);
                            // Network failures report false with the localized common_net_error
                            // text.
                            view.registerPush(false, errorDesc);
                        }
                        return true;

                    }
                })
                .create()
                .excute();
    }

    @Override
    public void loginOutUnBingPush(String clientId,String appId,String appUniqueId){
        final SettingContract.CallBack view = getView();
        // Sends only client, app and unique ids; deviceId and businessType, which registration
        // sends, are not part of unbinding.
        HashMap<String,String> map = ReqParamUtil.buildBaseMap();
        map.put("clientId",clientId );
        map.put("appId",appId);
        map.put("appUniqueId",appUniqueId);
        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().unRegisterPush(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PUpgradeEntity>>() {
                    public void onSuccess(ResEntity<PUpgradeEntity> response) {
                        if (view != null) {
                            if (response.code == 0) {
                                // Code 0 means unbound; any other code passes the server message
                                // to the view.
                                view.unBindPush(true,null);
                            } else {
                                view.unBindPush(false, response.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PUpgradeEntity> responseEntity, boolean flag) {
                        if (view != null) {
                            // Error-code path reports false with whatever message the server sent,
                            // which may be null.
                            view.unBindPush(false, responseEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String errorDesc = Global.getContext().getResources().getString(R.string.common_net_error);
                            // A network failure reports false with the common_net_error string,
                            // since no response arrived.
                            view.unBindPush(false, errorDesc);
                        }
                        return true;

                    }
                })
                .create()
                .excute();
    }
}
