/*
 * Sends certification requests through RxTask using MutualRetro's default service and reports
 * their outcomes to the view. Each method reads the view, builds a string parameter map, and
 * installs an RxCodeCallBack with three paths: success, error code and network failure. Each
 * report goes through the one CallBack method that matches the request and passes the caller's
 * reqId back. Server code 0 means isSuc true with a null message; other outcomes give false,
 * mostly with the server's message or the shared network error string. When the view was null at
 * request time, nothing is reported.
 */
package com.fendetor.certifi.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.Global;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.entity.CertificationQuestionListEntity;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.http.rsp.PRefundEntity;
import com.fendetor.rock.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class CertifiPresenter extends BasePresenter<CertifiContract.CallBack> implements CertifiContract.Persenter {

    @Override
    public void reqCertifiDetail(final int reqId, String orderId) {
        // Read once before sending, so all three handlers report to this same reference; if it is
        // null the result is dropped.
        final CertifiContract.CallBack callBack = getView();
        // Only orderId is sent here; the other requests start from ReqParamUtil.buildBaseMap.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().reqCertifyDetailInfo(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PCertifiDetailEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PCertifiDetailEntity> entity) {
                        if (callBack != null) {
                            // Code 0 is the only success; any other code still passes the returned
                            // data along with the server's message.
                            if (entity != null && entity.code == 0) {
                                callBack.onCertifiDetail(reqId,entity.data,true,null);
                            } else {
                                callBack.onCertifiDetail(reqId, entity.data, false, entity.message);
                            }
                        }
                    }
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PCertifiDetailEntity> resEntity, boolean isWarning) {
                        if (callBack != null) {
                            // The error-code path reports no data, only the server's message.
                            callBack.onCertifiDetail(reqId, null, false, resEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        // The message comes from application-wide resources, so it can be loaded
                        // even when no view exists.
                        String netErrorMsg = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (callBack != null) {
                            callBack.onCertifiDetail(reqId, null, false, netErrorMsg);
                        }
                        return true;
                    }
                }).create()
                .excute();
    }

    @Override
    public void reqCertifiTabInfo(final int reqId) {

        final CertifiContract.CallBack callBack = getView();
        // The tab list request sends only the common parameters.
        HashMap<String, String> map = ReqParamUtil.buildBaseMap();
        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().reqCertifyTabInfo(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<List<PCertiTabListItemEntity>>>() {
                    @Override
                    public void onSuccess(ResEntity<List<PCertiTabListItemEntity>> entity) {
                        if (callBack != null) {
                            if (entity.code == 0) {
                                callBack.onCertifiTabInfo(reqId, entity.data, true, null);
                            } else {
                                callBack.onCertifiTabInfo(reqId, entity.data, false, entity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<List<PCertiTabListItemEntity>> resEntity, boolean isWarning) {
                        if (callBack != null) {
                            // Unlike the detail and config requests, this error path forwards
                            // resEntity.data instead of null.
                            callBack.onCertifiTabInfo(reqId, resEntity.data, false, resEntity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        String netErrorMsg = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (callBack != null) {
                            callBack.onCertifiTabInfo(reqId, null, false, netErrorMsg);
                        }
                        return true;
                    }
                }).create()
                .excute();
    }

    @Override
    public void reqCertifiCfg(final int reqId, String orderId) {

        final CertifiContract.CallBack callBack = getView();
        HashMap<String, String> map = ReqParamUtil.buildBaseMap();
        // Common parameters plus the order being asked about.
        map.put("orderId", orderId);
        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().reqReRefundCfgInfo(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PRefundEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PRefundEntity> entity) {
                        if(callBack != null) {
                            if (entity != null && entity.code == 0) {
                                callBack.onCertifiQuiteCfg(reqId, entity.data, true, null);
                            } else {
                                // As with the detail request, a non-zero code still forwards
                                // entity.data with the message.
                                callBack.onCertifiQuiteCfg(reqId, entity.data, false, entity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PRefundEntity> resEntity, boolean isWarning) {
                        if (callBack != null) {
                            callBack.onCertifiQuiteCfg(reqId, null, false, resEntity.message);
                        }
                        return true;
                    }
                    @Override
                    public boolean onErrorNetwork() {
                        String netErrorMsg = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (callBack != null) {
                            callBack.onCertifiQuiteCfg(reqId, null, false, netErrorMsg);
                        }
                        return true;
                    }
                }).create()
                .excute();
    }

    /**
     * 退还认证金
     */
    @Override
    public void reqRefundCertifi(final int reqId, String orderId, String quitReason, String otherReason, String source) {

        final CertifiContract.CallBack callBack = getView();
        // The caller's reasons and source are sent as given, next to the common parameters and
        // orderId.
        HashMap<String, String> map = ReqParamUtil.buildBaseMap();
        map.put("orderId", orderId);
        map.put("quitReason", quitReason);
        map.put("otherReason", otherReason);
        map.put("source", source);

        new RxTask.Builder()
                .setObservable(MutualRetro.getDefService().reqRefundInfo(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity>() {
                    @Override
                    public void onSuccess(ResEntity entity) {
                        if(callBack != null) {
                            if(entity != null && entity.code == 0){
                                // Success carries no payload; the view learns only isSuc.
                                callBack.onQuitCertiInfo(reqId,true,null);
                            } else {
                                callBack.onQuitCertiInfo(reqId,false,entity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity r, boolean isWarning) {
                        if(callBack != null) {
                            // The error-code path reports failure with the server's message.
                            callBack.onQuitCertiInfo(reqId,false, r.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        String netErrorMsg = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (callBack != null) {
                            callBack.onQuitCertiInfo(reqId,false,netErrorMsg );
                        }
                        return true;
                    }
                }).create()
                .excute();
    }

    @Override
    public void requestCertificationQuestionList(final int requestId, final String key, final String md5) {
        // The caller's key is sent under ns and its md5 under key; map1, built by buildBaseMap
        // from these two entries, is what the service call receives.
        HashMap<String,String> map = new HashMap<>();
        map.put("ns",key);
        map.put("key",md5);
        HashMap<String,String> map1 = ReqParamUtil.buildBaseMap(map);
        final CertifiContract.CallBack callBack = getView();
        // The questions come from requestApolloRealCaseList; only this request decodes its payload
        // on the client.
        new RxTask.Builder().setObservable(MutualRetro.getDefService()
                .requestApolloRealCaseList(map1)).setRxCodeCallBack(new RxCodeCallBack<ResEntity<String>>() {
            @Override
            public void onSuccess(ResEntity<String> resEntity) {
                // A null resEntity reports nothing at all, so the view gets no reply for this
                // request.
                if (callBack != null && resEntity != null) {
                    if (resEntity.code == 0) {
                        // data holds the question list as a JSON string, decoded here.
                        String quesJson = resEntity.data;
                        List<CertificationQuestionListEntity> questionList = null;
                        try {
                            // TypeToken keeps the generic element type, so Gson builds
                            // CertificationQuestionListEntity objects rather than generic maps.
                            Type type = new TypeToken<List<CertificationQuestionListEntity>>(){}.getType();
                            // A null or empty string skips parsing and leaves questionList null.
                            if (!TextUtils.isEmpty(quesJson)) {
                                questionList = new Gson().fromJson(quesJson, type);
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed; the list stays null and the request
                            // is still reported as a success. Example: data "abc" makes fromJson
                            // throw, so the view gets isSuc true with a null list.
                            e.printStackTrace();
                        }
                        // Reached for every code-0 reply, whether or not parsing produced a list.
                        callBack.getCertificationQuestionData(requestId, questionList, true, null);
                    } else {
                        // A non-zero code here reports failure with a null message rather than the
                        // server's message.
                        callBack.getCertificationQuestionData(requestId, null, false, null);
                    }
                }
            }

            @Override
            public boolean onErrorNetwork() {
                if(callBack != null)
                {
                    // Here the network string is loaded only when there is a view to receive it.
                    String netErrorMsg = Global.getContext().getResources().getString(R.string.common_net_error);
                    callBack.getCertificationQuestionData(requestId,null,false,netErrorMsg);
                }
                return true;
            }
            @Override
            protected boolean onErrorCode(Context context, ResEntity<String> resEntity, boolean isWarning) {
                if(callBack != null) {
                    // The error-code path reports no list and the server's message.
                    callBack.getCertificationQuestionData(requestId, null, false, resEntity.message);
                }
                return true;
            }
        } ).create().excute();

    }


}
