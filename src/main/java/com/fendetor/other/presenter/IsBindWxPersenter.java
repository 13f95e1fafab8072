/*
 * Queries the server for WX bind status, sending the base request map plus userThirdType set to
 * WX_OPEN through RxTask, and reports every outcome to the view through onRspIsBindWx. A response
 * with code 0 gives isSuccess true, and any other code gives false. Server error codes and network
 * failures also give false, with the server message or a local network-error string. The requestId
 * is passed back unchanged so the caller can match replies to requests.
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
import com.fendetor.rock.R;

import java.util.HashMap;

public class IsBindWxPersenter extends BasePresenter<IsBindWxContract.CallBack> implements IsBindWxContract.Persenter {
    @Override
    public void reqIsBindWx(int requestId) {
        // Captured once, before the request runs, so all callbacks report to the view attached at
        // call time; if it is null, no result is reported.
        final IsBindWxContract.CallBack view = getView();
        HashMap<String,String> map = ReqParamUtil.buildBaseMap();
        map.put("userThirdType","WX_OPEN");
        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().reqIsBindWx(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<Boolean>>() {
                    public void onSuccess(ResEntity<Boolean> response) {
                        if (view != null) {
                            // Only code 0 decides isSuccess; data and message are forwarded on
                            // both branches, so isBind may be null even on success.
                            if (response.code == 0) {
                                view.onRspIsBindWx(requestId, response.data, true, response.message);
                            } else {
                                view.onRspIsBindWx(requestId, response.data, false, response.message);
                            }
                        }
                    }

                    // Unlike onSuccess's failure branch, this always reports false but still
                    // forwards whatever data the error response holds.
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<Boolean> responseEntity, boolean flag) {
                        if (view != null) {
                            view.onRspIsBindWx(requestId, responseEntity.data, false, responseEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // A network failure has no server message, so the text comes from the
                            // app's common_net_error string resource and isBind is null.
                            String errorDesc = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onRspIsBindWx(requestId, null, false, errorDesc);
                        }
                        return true;
                    }
                })
                .create()
                .excute();
    }
}
