/*
 * Runs two network requests for the join-plan screen and delivers each outcome to the view
 * captured when the request starts. Each method builds a parameter map and passes it through
 * ReqParamUtil.buildBaseMap. It then executes an RxTask over the service observable and lets an
 * anonymous RxCodeCallBack route success, error-code and connection failures to one view callback.
 * The configuration result arrives as a typed list, while the charge-list result arrives as a JSON
 * string that is parsed here into BReChargeEntity objects.
 */
package com.fendetor.joinplan.presenter;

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
import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.joinplan.entity.BReChargeEntity;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinPlanPresenter extends BasePresenter<JoinPlanContract.CallBack> implements JoinPlanContract.Persenter {
    private final String TAG = getClass().getSimpleName();

    @Override
    public void reqJoinPlanCfg(final int flag, String insuranceId) {
        // The view is read once; if it is null here, no outcome of this request is reported.
        final JoinPlanContract.CallBack callBack = getView();
        HashMap<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("insuranceId", insuranceId);
        paramHashMap = ReqParamUtil.buildBaseMap(paramHashMap);
        // The flag is never sent to the server. It is only echoed back in every onJoinPlanCfg
        // call, so the caller can match the result to its request.
        new RxTask.Builder<ResEntity<List<PJoinPlanEntity>>>()
                .setObservable(MutualRetro.getDefService().getJoinPlanCfg(paramHashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<List<PJoinPlanEntity>>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<List<PJoinPlanEntity>> response, boolean isNetTurnProblem) {
                        return handleJoinPlanError(context, response, isNetTurnProblem);
                    }

                    @Override
                    public void onSuccess(ResEntity<List<PJoinPlanEntity>> response) {
                        SDLog.d(TAG, "[onSuccess]");
                        // Only a response with code 0 reaches the view from this method, carrying
                        // response.data as the list and a null message.
                        if(callBack != null && response.code == 0) {
                            if(response.code == 0)
                                callBack.onJoinPlanCfg(flag, response.data, true, null);
                            else
                                callBack.onJoinPlanCfg(flag,null, false, response.message);
                        }
                    }

                    // Reports a server error code as a failure with the server's message and no
                    // data, and returns true in every case.
                    protected boolean handleJoinPlanError(Context context, ResEntity<List<PJoinPlanEntity>> response, boolean isNetTurnProblem) {
                        if(callBack != null) {
                            callBack.onJoinPlanCfg(flag, null, false, response.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null) {
                            String errorMsg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.onJoinPlanCfg(flag, null, false, errorMsg);
                        }

                        return true;
                    }
                })
                .create().excute();
    }

    /**
     * Flattens a map of maps into one list, in the undefined iteration order of the HashMaps. The
     * outer keys are ignored and each inner key/value pair becomes its own entity. For example
     * {"1":{"a":"x"},"2":{"b":"y"}} yields two entities, a=x and b=y, and an empty map yields an
     * empty list. Inner keys and values are cast to String, so any other type throws
     * ClassCastException.
     */
    private List<PJoinPlanEntity> parseInfo(HashMap<String, HashMap> map) {
        List<PJoinPlanEntity> infos = new ArrayList<>();

        for (Map.Entry<String, HashMap> entry : map.entrySet()) {
            String numKey = entry.getKey();
            PJoinPlanEntity info = null;
            HashMap<String, String > subMap = entry.getValue();
            for (Iterator iterSub = subMap.entrySet().iterator(); iterSub.hasNext(); ) {
                Map.Entry subEntry = (Map.Entry) iterSub.next();
                info = new PJoinPlanEntity();
                info.key = (String) subEntry.getKey();
                info.value = (String) subEntry.getValue();
                infos.add(info);
            }
        }

        return infos;
    }

    @Override
    public void requestDisposeJoinHelpMoney(String businessId, String pageId) {
        final JoinPlanContract.CallBack callBack = getView();
        HashMap<String, String> paramHashMap = new HashMap<>();
        // The business id is sent under the parameter name "ns" and the page id under "key".
        paramHashMap.put("ns", businessId);
        paramHashMap.put("key", pageId);
        paramHashMap = ReqParamUtil.buildBaseMap(paramHashMap);
        new RxTask.Builder<ResEntity<String>>()
                .setObservable(MutualRetro.getDefService().requestDisposeMoneyList(paramHashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<String>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<String> response, boolean isNetTurnProblem) {
                        return handleDisposeMoneyError(context, response, isNetTurnProblem);
                    }

                    @Override
                    public void onSuccess(ResEntity<String> response) {
                        if(callBack != null && response != null && response.code == 0) {
                            if(response.data != null) {
                                JSONObject object = null;
                                // response.data is itself a JSON object string whose
                                // "selectListBase" field holds the text of a JSON array of
                                // entries.
                                String selectData = response.data;
                                List<BReChargeEntity> reChargeEntities = null;
                                try {
                                    object = new JSONObject(selectData);
                                    // optString returns an empty string when the field is absent,
                                    // so a missing list leaves reChargeEntities null.
                                    String selectListBase = object.optString("selectListBase");
                                    // The anonymous TypeToken subclass keeps the generic
                                    // List<BReChargeEntity> type, which Gson needs in order to
                                    // build entries of that class rather than plain maps.
                                    Type type = new TypeToken<List<BReChargeEntity>>(){}.getType();
                                    if(!TextUtils.isEmpty(selectListBase)) {
                                        reChargeEntities = new Gson().fromJson(selectListBase, type);
                                    }
                                } catch (JSONException e) {
                                    // When data is not valid JSON, the exception is only printed,
                                    // and the view still receives success with a null list.
                                    e.printStackTrace();
                                }
                                // Success is reported even when the list is null, so success with
                                // null means no entries were parsed.
                                callBack.getDisposeMoneyData(reChargeEntities, true, null);
                            } else {
                                // A code-0 response without data is reported as a failure carrying
                                // the server message.
                                callBack.getDisposeMoneyData(null, false, response.message);
                            }
                        }
                    }

                    protected boolean handleDisposeMoneyError(Context context, ResEntity<String> response, boolean isNetTurnProblem) {
                        if(callBack != null) {
                            callBack.getDisposeMoneyData(null, false, response.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorConnect(Throwable throwable) {
                        if(callBack != null) {
                            String errorMsg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getDisposeMoneyData(null, false, errorMsg);
                        }
                        return true;
                    }
                }).create().excute();
    }
}
