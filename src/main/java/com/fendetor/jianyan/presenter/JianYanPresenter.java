/*
 * Sends a user-info request built from the shared base parameters plus the caller's jyParams, and
 * reports the outcome to the attached view through onRspUserInfo. The caller's request code is
 * echoed back so the view can match a result to its request. The request runs as an RxTask over
 * the passport service. Its callback turns a network failure into a localized error string, a
 * server error code into the server's message, and a code-0 success into the parsed entity. The
 * view is read once per call, so a view attached later does not receive that call's result.
 */
package com.fendetor.jianyan.presenter;

import android.content.Context;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PJyUInfoEntity;
import com.fendetor.rock.R;

import java.util.HashMap;

public class JianYanPresenter extends BasePresenter<JianYanContract.CallBack> implements JianYanContract.Persenter {


    @Override
    public void reqUInfoByJianYan(final int requestCode, String jyParams) {
        // Captured before the request starts; every callback branch checks it for null and reports
        // nothing when no view was attached.
        final JianYanContract.CallBack callBack = getView();

        HashMap<String, String> stringHashMap = ReqParamUtil.buildBaseMap();
        stringHashMap.put("jyParams", jyParams);
        stringHashMap.put("bizType", "SDHZ");
        // Removing and re-putting thirdType replaces whatever value the base map held with "2" for
        // this request.
        stringHashMap.remove("thirdType");
        stringHashMap.put("thirdType", "2");

        RxTask<ResEntity<PJyUInfoEntity>> rxTask = new RxTask.Builder<ResEntity<PJyUInfoEntity>>()
                .setObservable(MutualRetro.getPassPortService().getTokeyByJYInfo(stringHashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PJyUInfoEntity>>() {
                    @Override
                    public boolean onErrorNetwork() {
                        Context context = Global.getContext();
                        // Without a context the error text cannot be loaded, so nothing is
                        // reported; the method still returns true.
                        if (context == null || callBack == null) {
                            return true;
                        }
                        String networkTips = context.getResources().getString(R.string.common_net_error);
                        callBack.onRspUserInfo(requestCode, null, false, networkTips);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PJyUInfoEntity> jsonObjectResEntity) {
                        if (null != callBack && null != jsonObjectResEntity) {
                            // Only code 0 reaches the view; a response with any other code
                            // produces no callback from this method.
                            if(jsonObjectResEntity.code == 0){
                                PJyUInfoEntity entity = jsonObjectResEntity.data;
                                callBack.onRspUserInfo(requestCode, entity, true, null);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PJyUInfoEntity> entity, boolean isMainTread) {
                        if (null != callBack) {
                            // Reports failure with a null entity and the server-supplied message
                            // as errorMsg.
                            callBack.onRspUserInfo(requestCode, null, false, entity.message);
                        }
                        return true;
                    }
                }).create();
        rxTask.excute();
    }
}
