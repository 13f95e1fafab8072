/*
 * Sends two requests for a publish detail screen and routes every outcome back to the view that
 * was attached when the request was made. Each method builds a parameter map, wraps the service
 * observable in an RxTask with an RxCodeCallBack, and starts it with excute(). Success, server
 * error code and network failure each end in one view callback carrying the caller's requestTag.
 * The detail request also marks every user entry with whether its group matches the current group
 * held by DataManager.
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
import com.fendetor.http.rsp.PPubDetailEntity;
import com.fendetor.http.rsp.PPubDetailUserEntity;
import com.fendetor.manager.DataManager;
import com.fendetor.rock.R;

import java.util.HashMap;
import java.util.List;

public class PublishDetailPresenter extends BasePresenter<PublishDetailContract.CallBack> implements PublishDetailContract.Persenter {

    @Override
    public void reqPubDetailUserInfo(final int requestTag, String id) {
        // Read once and captured by the callback, so replies go to whichever view was attached at
        // request time; the null checks below cover the case where none was.
        final PublishDetailContract.CallBack view = getView();
        // The base parameters come from ReqParamUtil, and the id is added to them under the key
        // insuranceId.
        HashMap<String, String> reqParams = ReqParamUtil.buildBaseMap();
        reqParams.put("insuranceId", id);

        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().reqPublishDetailV2(reqParams))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<List<PPubDetailUserEntity>>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<List<PPubDetailUserEntity>> response, boolean hasLocalData) {
                        // Error-code responses are delegated to handlePubDetailUserInfoError,
                        // which reports failure with the response's own data and message.
                        handlePubDetailUserInfoError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<List<PPubDetailUserEntity>> entity) {
                        if (view == null) {
                            return;
                        }
                        // Only code 0 counts as success; any other code still forwards
                        // entity.data, with isSuccess false.
                        if (entity.code == 0) {
                            view.onPubDetailUserInfo(requestTag, entity.data, true, entity.message);
                        } else {
                            view.onPubDetailUserInfo(requestTag, entity.data, false, entity.message);
                        }
                    }

                    protected boolean handlePubDetailUserInfoError(Context context, ResEntity<List<PPubDetailUserEntity>> response, boolean hasLocalData) {
                        if (view == null) {
                            return true;
                        }
                        view.onPubDetailUserInfo(requestTag, response.data, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // The text comes from the common_net_error resource, read through the
                            // global Context because none is passed to this method.
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onPubDetailUserInfo(requestTag, null, false, msg);
                        }
                        return true;
                    }
                }).create();
        rxTask.excute();
    }

    @Override
    public void reqPubDetailInfo(final int requestTag, String noticeGroupNo, String id) {
        final PublishDetailContract.CallBack view = getView();
        HashMap<String, String> params = new HashMap<>();
        params.put("groupNo", noticeGroupNo);
        params.put("insuranceId", id);

        HashMap<String, String> reqParams = ReqParamUtil.buildBaseMap(params);

        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().publishDetailInfo(reqParams))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPubDetailEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PPubDetailEntity> response, boolean hasLocalData) {
                        handlePubDetailInfoError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PPubDetailEntity> entity) {
                        if (view == null) {
                            return;
                        }
                        // Success needs a non-null entity with code 0; only then is the user list
                        // tagged before it reaches the view.
                        if (entity != null && entity.code == 0) {
                            DataManager manager = DataManager.getInstance();
                            String curmemberId = manager.getCurGroupNo();
                            // Example: requesting group G while DataManager's current group is
                            // also G marks every user entry true; any other current group marks
                            // them all false. noticeGroupNo must be non-null, since equals is
                            // called on it.
                            boolean  isCurGroup = noticeGroupNo.equals(curmemberId);
                            handleList(entity.data.noticeUserInfoV2VOList, isCurGroup);
                            // On success the message is passed as null rather than entity.message.
                            view.onPubDetailInfo(requestTag, entity.data, true, null);
                        } else {
                            view.onPubDetailInfo(requestTag, entity.data, false, entity.message);
                        }
                    }

                    protected boolean handlePubDetailInfoError(Context context, ResEntity<PPubDetailEntity> response, boolean hasLocalData) {
                        if (view == null) {
                            return true;
                        }
                        // Unlike the user-info error path, this reports null data instead of
                        // response.data.
                        view.onPubDetailInfo(requestTag, null, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // Uses a literal message instead of the common_net_error resource used
                            // by the user-info request.
                            view.onPubDetailInfo(requestTag, null, false,"网络异常");
                        }
                        return true;
                    }
                }).create();
        rxTask.excute();
    }

    /**
     * Writes the same flag onto every entry in place, so the entity handed to the view carries it;
     * the list must be non-null.
     */
    private void handleList(List<PPubDetailUserEntity> list, boolean isCurGroup) {
        for (PPubDetailUserEntity detail: list) {
            detail.vIsCurGroup = isCurGroup;
        }
    }

}
