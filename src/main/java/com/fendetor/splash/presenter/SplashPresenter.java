/*
 * Fetches splash info over the network and reports every outcome to the attached view through one
 * onSplashInfo call. reqSplashInfo builds the base parameter map, wraps the service call in an
 * RxTask with a code-aware callback, and executes it. The error-code, success and network-failure
 * branches each pass a success flag and a message, and the failure branches pass null data.
 */
package com.fendetor.splash.presenter;

import android.content.Context;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PSplashStarEntity;
import com.fendetor.rock.R;

import java.util.HashMap;

public class SplashPresenter extends BasePresenter<SplashContract.CallBack> implements SplashContract.Persenter {

    @Override
    public void reqSplashInfo(int id) {

        // The view is read once before the request starts, so every callback targets that same
        // view; if it is null, every branch does nothing.
        final SplashContract.CallBack callBack = getView();

        HashMap<String, String> paramMap = ReqParamUtil.buildBaseMap();

        RxTask.Builder builder = new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().getSplashStarInfo(paramMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PSplashStarEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PSplashStarEntity> data, boolean isLocal) {
                        if (null != callBack) {
                            if (null != callBack) {
                                // A server error code reports failure with null data and the
                                // server's message.
                                callBack.onSplashInfo(null, false,data.message);
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PSplashStarEntity> entity) {
                        if (null != callBack) {
                            PSplashStarEntity data = entity.data;
                            // Only code 0 counts as success; any other code still passes the data
                            // along, but with success false and the server message.
                            if (entity.code == 0) {
                                callBack.onSplashInfo(data, true, null);
                            } else {
                                callBack.onSplashInfo(data, false,entity.message);
                            }
                        }
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (null != callBack) {
                            // On network failure the message is the common_net_error string
                            // resource, read through the global context, and no data is passed.
                            callBack.onSplashInfo(null,false, Global.getContext().getResources().getString(R.string.common_net_error));
                        }
                        return true;
                    }
                });

        // Nothing is sent until the task is created and executed here.
        builder.create().excute();
    }
}
