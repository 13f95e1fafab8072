/*
 * Drives four requests for the latest-publish screen, each sent through an RxTask whose
 * RxCodeCallBack turns success, server error code and network failure into one call on the view.
 * The view is read once per request and captured, so each reply goes to the view present when it
 * was sent. The two combine requests use the same service method and parameters and differ only in
 * which callback receives the result; they also check that the fragment is still added and not
 * detached before delivering success or error-code results.
 */
package com.fendetor.publish.presenter;

import android.content.Context;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.http.rsp.PPublishInfoV2Entity;
import com.fendetor.publish.PublishLatestFragmemt;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.util.HashMap;

public class PublishLatestPresenter extends BasePresenter<PublishLatestFragmemt> implements PublishLatestContract.Persenter {

    /**
     * Log tag taken from the runtime class name, used by the debug line in reqLatestInfo.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    public void reqPublishInfoV2() {
        final PublishLatestContract.CallBack view = getView();

        // Sends only the base parameters from ReqParamUtil; no request-specific keys are added.
        HashMap<String, String> reqParams = ReqParamUtil.buildBaseMap();
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().publishInfoV2(reqParams))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPublishInfoV2Entity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PPublishInfoV2Entity> response, boolean hasLocalData) {
                        handlePublishInfoV2Error(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PPublishInfoV2Entity> entity) {
                        if (view == null) {
                            return;
                        }

                        // Code 0 delivers the data with a null message; any other code still
                        // passes the data, flagged as failure with the server's message.
                        if (entity.code == 0) {
                            view.onPublishInfoV2(entity.data, true, null);
                        } else {
                            view.onPublishInfoV2(entity.data, false, entity.message);
                        }
                    }

                    protected boolean handlePublishInfoV2Error(Context context, ResEntity<PPublishInfoV2Entity> response, boolean hasLocalData) {
                        if (view == null) {
                            return true;
                        }
                        // Error-code responses forward response.data, so the view may receive data
                        // even on failure.
                        view.onPublishInfoV2(response.data, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onPublishInfoV2(null, false, msg);
                        }
                        return true;
                    }
                }).create();

        // Starts the task; results arrive later only through the callback methods above.
        rxTask.excute();

    }

    @Override
    public void reqLatestInfo() {
        final PublishLatestContract.CallBack view = getView();
        // Logs the captured view, so a null view, which turns every callback below into a no-op,
        // shows up in debug output.
        SDLog.d(TAG, "[reqLatestInfo] view:" + view);
        HashMap<String, String> reqParams = ReqParamUtil.buildBaseMap();
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().publishLatestInfo(reqParams))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PLatestInfoEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PLatestInfoEntity> response, boolean hasLocalData) {
                        handleLatestInfoError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PLatestInfoEntity> entity) {
                        if (view == null) {
                            return;
                        }

                        // Any non-zero code goes to the failure branch with the server's message;
                        // code 0 reaches the view with a null message.
                        if (entity == null || entity.code != 0) { // check 下null
                            view.onLatestInfoRsp(entity.data, false, entity.message);
                        } else {
                            view.onLatestInfoRsp(entity.data, true, null);
                        }
                    }

                    protected boolean handleLatestInfoError(Context context, ResEntity<PLatestInfoEntity> response, boolean hasLocalData) {

                        if (view == null) {
                            return true;
                        }

                        // Unlike reqPublishInfoV2, this error-code path drops response.data and
                        // passes null.
                        view.onLatestInfoRsp(null, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onLatestInfoRsp(null, false, msg);
                        }
                        return true;
                    }
                }).create();
        
        rxTask.excute();
    }

    @Override
    public void reqLatestCombineDetail(String groupNo, String insuranceId) {
        // Typed as the fragment itself rather than the callback interface, so isAdded() and
        // isDetached() can be checked before delivery.
        final PublishLatestFragmemt view = getView();
        HashMap<String, String> params = new HashMap<>();
        // These keys go straight to the service without passing through ReqParamUtil.buildBaseMap,
        // unlike the other requests in this class; groupNo is sent under noticeGroupNo.
        params.put("noticeGroupNo", groupNo);
        params.put("insuranceId", insuranceId);
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().publishCombineDetailInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PLatestInfoEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PLatestInfoEntity> response, boolean hasLocalData) {
                        handleCombineDetailError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PLatestInfoEntity> entity) {
                        // A fragment that has been removed or detached since the request was sent
                        // gets nothing, so this callback never calls into a fragment that is no
                        // longer added.
                        if (view == null  || !view.isAdded() 
                                || view.isDetached() ) {
                            return;
                        }

                        // Code 0 passes the data with a null message; otherwise the data and the
                        // server's message are passed with isSuccess false.
                        if (entity == null || entity.code != 0) {
                            view.onLatestCombineDetail(entity.data, false, entity.message);

                        } else {
                            view.onLatestCombineDetail(entity.data, true, null);
                        }
                    }

                    // Applies the same attachment guard as onSuccess, so an error code for a
                    // fragment that is gone returns true without any callback.
                    protected boolean handleCombineDetailError(Context context, ResEntity<PLatestInfoEntity> response, boolean hasLocalData) {
                        if (view == null|| !view.isAdded() 
                                || view.isDetached() ) {
                            return true;
                        }
                        view.onLatestCombineDetail(null, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        // The message is resolved before the null check, so it is read even when
                        // there is no view to receive it.
                        String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (view != null) {
                            view.onLatestCombineDetail(null, false, msg);
                        }
                        return true;
                    }
                }).create();
        
        rxTask.excute();
        
    }

    @Override
    public void reqLatestCombineSubInfo(String groupNo, String insuranceId) {
        // Same parameters and service method as reqLatestCombineDetail; the response is routed to
        // onLatestCombineSubInfo instead.
        final PublishLatestFragmemt view = getView();
        HashMap<String, String> params = new HashMap<>();
        params.put("noticeGroupNo", groupNo);
        params.put("insuranceId", insuranceId);
        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().publishCombineDetailInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PLatestInfoEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PLatestInfoEntity> response, boolean hasLocalData) {
                        handleCombineSubInfoError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PLatestInfoEntity> entity) {
                        // Same attachment guard as the combine-detail request: nothing is
                        // delivered to a fragment that is no longer added or is detached.
                        if (view == null  || !view.isAdded()
                                || view.isDetached()) {
                            return;
                        }

                        if (entity == null || entity.code != 0) {
                            view.onLatestCombineSubInfo(entity.data, false, entity.message);
                            
                        } else {
                            view.onLatestCombineSubInfo(entity.data, true, null);
                        }
                    }

                    protected boolean handleCombineSubInfoError(Context context, ResEntity<PLatestInfoEntity> response, boolean hasLocalData) {
                        if (view == null || !view.isAdded()
                                || view.isDetached()) {
                            return true;
                        }
                        // Error-code responses report null data with the server's message.
                        view.onLatestCombineSubInfo(null, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onLatestCombineSubInfo(null, false, msg);
                        }
                        return true;
                    }
                }).create();
        
        rxTask.excute();
    }
}
