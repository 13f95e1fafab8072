/*
 * Fetches member information and share records for an id and reports each result to the view that
 * was attached when the request was made. Both methods build their parameters with ReqParamUtil,
 * run the service observable through an RxTask with an RxCodeCallBack, and pass the caller's
 * requestTag back with every outcome. The member request also calls parseInfo() on the returned
 * entity before handing it to the view.
 */
package com.fendetor.publish.presenter;

import android.content.Context;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.http.rsp.PShareRecordEntity;

import java.util.HashMap;

public class PublishMemPersenter extends BasePresenter<PublishMemContract.Callback> implements PublishMemContract.Presenter {

    @Override
    public void reqPublishMemInfo(final int requestTag, String id) {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns a null id into the text null instead of a null
        // map value; a non-null id is sent unchanged.
        params.put("id", ""+id);
        HashMap<String, String> reqParams = ReqParamUtil.buildBaseMap(params);

        // Fetched after the parameters are built but before the task runs, and captured for every
        // callback path below.
        final PublishMemContract.Callback view = getView();

        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().publishMemberInfo(reqParams))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPubMemberEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PPubMemberEntity> response, boolean hasLocalData) {
                        handleMemInfoError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PPubMemberEntity> entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity != null && entity.code == 0) {
                            // parseInfo() runs on the response data before delivery, so the view
                            // receives the entity after that processing; entity.data must be
                            // non-null here.
                            entity.data.parseInfo();
                            view.onPubMemInfo(requestTag, entity.data, true,null);
                        } else {
                            // A non-zero code reports null data, discarding whatever the response
                            // held.
                            view.onPubMemInfo(requestTag,null,false,entity.message);
                        }
                    }

                    protected boolean handleMemInfoError(Context context, ResEntity<PPubMemberEntity> response, boolean hasLocalData) {
                        if (view == null) {
                            return true;
                        }
                        view.onPubMemInfo(requestTag, null, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // Network failure uses a literal message rather than a string
                            // resource.
                            view.onPubMemInfo(requestTag, null, false, "网络异常~");
                        }
                        return true;
                    }
                }).create();
        // Starts the built task; the view hears back only through the callback methods above.
        rxTask.excute();
    }

    @Override
    public void reqPubShareRecordInfo(final int requestTag, String id) {
        HashMap<String, String> params = new HashMap<>();
        // Same id parameter as the member request, sent to the share-record service method
        // instead.
        params.put("id", ""+id);
        HashMap<String, String> reqParams = ReqParamUtil.buildBaseMap(params);

        final PublishMemContract.Callback view = getView();

        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().publishShareRecord(reqParams))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PShareRecordEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PShareRecordEntity> response, boolean hasLocalData) {
                        handleShareRecordError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PShareRecordEntity> entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity != null && entity.code == 0) {
                            view.onShareRecordInfo(requestTag, entity.data, true,null);
                        } else {
                            // Unlike the member request, a non-zero code still passes entity.data
                            // to the view.
                            view.onShareRecordInfo(requestTag, entity.data, false,entity.message);
                        }
                    }

                    protected boolean handleShareRecordError(Context context, ResEntity<PShareRecordEntity> response, boolean hasLocalData) {
                        if (view == null) {
                            return true;
                        }
                        // Error-code responses also forward response.data along with the server's
                        // message.
                        view.onShareRecordInfo(requestTag, response.data, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            view.onShareRecordInfo(requestTag, null, false,  "网络异常~");
                        }
                        return true;
                    }
                }).create();
        rxTask.excute();
    }
}
