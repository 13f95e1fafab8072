/*
 * Sends the join page's requests and passes each result to the view callback that getView()
 * returned when the request started. Each method builds an RxTask from a MutualRetro service call
 * and an RxCodeCallBack with three paths. onSuccess checks the response code, onErrorCode passes
 * on the server message, and onErrorNetwork passes the common_net_error text. The two config
 * requests receive their data as a JSON string and read named fields from it with org.json and
 * Gson before calling back. The view is captured once for each request, so the result goes to the
 * view that was present when the request began.
 */
package com.fendetor.main.presenter;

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
import com.fendetor.http.req.ReqPlaceOrderEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.main.entity.HomeMutualPayInfoEntity;
import com.fendetor.main.entity.JoinMutualQuestionEntity;
import com.fendetor.main.entity.JoinRealCaseEntity;
import com.fendetor.main.entity.RealCaseEntity;
import com.fendetor.rock.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeJoinMutualPresenter extends BasePresenter<HomeJoinMutualContract.CallBack> implements HomeJoinMutualContract.Presenter {

    @Override
    public void requestWeChatPayAmount() {
        ReqParamUtil.buildBaseMap();

        // Captured before the request starts; every path below checks it for null before calling
        // back.
        final HomeJoinMutualContract.CallBack callBack = getView();
        new RxTask.Builder().
                setObservable(MutualRetro.getDefService().requestWeChatPayAmountData())
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<HashMap<String,String>>>() {
                    @Override
                    public void onSuccess(ResEntity<HashMap<String, String>> entity) {

                        if (callBack != null){
                            // Only code 0 counts as success; a null entity or any other code
                            // reports failure with a null message.
                            if (entity != null && entity.code == 0){
                                callBack.getRequestWeChatPayAmountData(entity.data,true,null);
                            } else {
                                callBack.getRequestWeChatPayAmountData(null,false,null);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<HashMap<String, String>> response, boolean hasShowMsg) {
                        if (callBack != null)callBack.getRequestWeChatPayAmountData(null,false,response.message);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null){
                            // The network error text is read through the context held by Global,
                            // not through the view.
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getRequestWeChatPayAmountData(null,false,msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void requestTodayJoinNum() {
        ReqParamUtil.buildBaseMap();

        final HomeJoinMutualContract.CallBack callBack = getView();
        new RxTask.Builder().
                setObservable(MutualRetro.getDefService().requestTodayJoinUserNumData())
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<String>>() {
                    @Override
                    public void onSuccess(ResEntity<String> entity) {

                        if (callBack != null){
                            if (entity != null && entity.code == 0){
                                // The data string is passed on just as the server sent it.
                                callBack.getTodayJoinMutualNumData(entity.data,true,null);
                            } else {
                                callBack.getTodayJoinMutualNumData(null,false,null);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<String> response, boolean hasShowMsg) {
                        if (callBack != null)callBack.getTodayJoinMutualNumData(null,false,response.message);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null){
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getTodayJoinMutualNumData(null,false,msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void requestApolloQuestionData(String ns, String key) {
        HashMap<String,String> busBaseParam = new HashMap<>();
        busBaseParam.put("ns",ns);
        busBaseParam.put("key",key);
        // ns and key go into the map first; the request then sends the map that buildBaseMap
        // returns, which is why the variable is reassigned.
        busBaseParam = ReqParamUtil.buildBaseMap(busBaseParam);

        final HomeJoinMutualContract.CallBack callBack = getView();
        new RxTask.Builder().
                setObservable(MutualRetro.getDefService().requestJoinCommonProblemList(busBaseParam))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<String>>() {
                    @Override
                    public void onSuccess(ResEntity<String> entity) {

                        if (callBack != null){
                            // On this path a null entity leads to no callback at all, whereas the
                            // two requests above report failure.
                            if (entity != null){
                                if (entity.code == 0){
                                    String jsonData = entity.data;
                                    List<JoinMutualQuestionEntity.QuestionsBean> questionList = null;

                                    try {
                                        // entity.data is itself JSON text, and only its questions
                                        // field is read. optString returns a nested array as its
                                        // JSON text, so Gson can parse it into the list.
                                        JSONObject data = new JSONObject(jsonData);
                                        String questionJsonString = data.optString("questions");

                                        Type questionType = new TypeToken<List<JoinMutualQuestionEntity.QuestionsBean>>(){}.getType();
                                        // A missing questions field makes optString return an
                                        // empty string, which skips Gson and leaves the list null.
                                        if (!TextUtils.isEmpty(questionJsonString)) {
                                            questionList = new Gson().fromJson(questionJsonString, questionType);
                                        }

                                    } catch (JSONException e) {
                                        // Malformed JSON is only logged, and the call below still
                                        // reports success, with a null list.
                                        e.printStackTrace();
                                    }

                                    callBack.getApolloQuestionData(questionList,true,null);
                                } else {
                                    callBack.getApolloQuestionData(null,false,null);
                                }
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<String> entity, boolean hasShowMsg) {
                        if (callBack != null)callBack.getApolloQuestionData(null,false,entity.message);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null){
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getApolloQuestionData(null,false,msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void requestJoinRealCaseData() {
        // This request builds no base parameter map, because the service call takes no arguments.
        final HomeJoinMutualContract.CallBack callBack = getView();
        new RxTask.Builder().
                setObservable(MutualRetro.getDefService().requestJoinRealCaseData())
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<JoinRealCaseEntity>>() {

                    @Override
                    public void onSuccess(ResEntity<JoinRealCaseEntity> entity) {
                        if (callBack != null){
                            // As with the question list, a null entity produces no callback on
                            // this path.
                            if (entity != null){
                                if (entity.code == 0){
                                    callBack.getRealCaseData(entity.data,true,null);
                                } else {
                                    callBack.getRealCaseData(null,false,null);
                                }
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<JoinRealCaseEntity> entity, boolean hasShowMsg) {
                        if (callBack != null)callBack.getRealCaseData(null,false,entity.message);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null){
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getRealCaseData(null,false,msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void requestApolloRealCaseInfoData(String ns, String key) {
        HashMap<String,String> busBaseParam = new HashMap<>();
        busBaseParam.put("ns",ns);
        busBaseParam.put("key",key);
        // The request sends the returned map, which holds ns and key together with the base
        // parameters.
        busBaseParam = ReqParamUtil.buildBaseMap(busBaseParam);

        final HomeJoinMutualContract.CallBack callBack = getView();
        new RxTask.Builder().
                setObservable(MutualRetro.getDefService().requestApolloRealCaseList(busBaseParam))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<String>>() {
                    @Override
                    public void onSuccess(ResEntity<String> entity) {

                        if (callBack != null){
                            if (entity != null){
                                if (entity.code == 0){
                                    String jsonData = entity.data;
                                    List<RealCaseEntity.RealCaseInfoListBean> realCaseList = null;
                                    List<String> reasonUrlList = null;
                                    HomeMutualPayInfoEntity payInfoEntity = null;
                                    try {
                                        // Three fields are read from one object, and each one that
                                        // is absent or empty stays null while the others are still
                                        // parsed. Example: data {"reasonUrlList":["a","b"]} gives
                                        // reasonUrlList [a, b], with a null case list and null pay
                                        // info.
                                        JSONObject data = new JSONObject(jsonData);
                                        String realCaseJsonString = data.optString("realCaseInfoList");
                                        String reasonJsonString = data.optString("reasonUrlList");
                                        String payInfoJsonString = data.optString("paymentInfo");
                                        Type realCaseType = new TypeToken<List<RealCaseEntity.RealCaseInfoListBean>>(){}.getType();
                                        if (!TextUtils.isEmpty(realCaseJsonString)) {
                                            realCaseList = new Gson().fromJson(realCaseJsonString, realCaseType);
                                        }

                                        Type reasonUrlType = new TypeToken<List<String>>(){}.getType();
                                        if (!TextUtils.isEmpty(reasonJsonString)) {
                                            reasonUrlList = new Gson().fromJson(reasonJsonString, reasonUrlType);
                                        }

                                        // Gson takes this Type in the same way as the plain
                                        // HomeMutualPayInfoEntity class.
                                        Type payInfoType = new TypeToken<HomeMutualPayInfoEntity>(){}.getType();
                                        if (!TextUtils.isEmpty(payInfoJsonString)) {
                                            payInfoEntity = new Gson().fromJson(payInfoJsonString, payInfoType);
                                        }

                                    } catch (JSONException e) {
                                        // Only the JSONObject constructor can throw here, so when
                                        // this catch runs all three values are still null, and
                                        // success is reported below anyway.
                                        e.printStackTrace();
                                    }

                                    callBack.getApolloRealCaseInfoData(realCaseList,reasonUrlList,payInfoEntity,true,null);
                                } else {
                                    // A nonzero code nulls all three values and reports failure
                                    // with no message.
                                    callBack.getApolloRealCaseInfoData(null,null,null,false,null);
                                }
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<String> entity, boolean hasShowMsg) {
                        // The server message is passed on with all three data values null.
                        if (callBack != null)callBack.getApolloRealCaseInfoData(null,null,null,false,entity.message);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null){
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getApolloRealCaseInfoData(null,null,null,false,msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void requestMonthPayInfo(ReqPlaceOrderEntity reqPlaceOrderEntity) {
        final HomeJoinMutualContract.CallBack callBack = getView();
        // Base parameters come first, and the serialized request entity is then added to them
        // under the req key.
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        Gson gson = new Gson();
        String json = gson.toJson(reqPlaceOrderEntity);
        params.put("req", json);
        new RxTask.Builder().
                setObservable(MutualRetro.getDefService().reqPayPlaceInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPlaceOrderEntity>>() {

                    @Override
                    public void onSuccess(ResEntity<PPlaceOrderEntity> response) {

                        if (callBack != null) {
                            // Unlike the other methods, a nonzero code here passes both the
                            // response data and the server message, with success false.
                            if (response.code == 0) {
                                callBack.getMonthPayInfo(response.data, true, null);
                            } else {
                                callBack.getMonthPayInfo(response.data, false, response.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PPlaceOrderEntity> response, boolean hasShowMsg) {
                        // A server error passes null data together with the server's message.
                        if (callBack != null) callBack.getMonthPayInfo(null, false, response.message);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (callBack != null) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            callBack.getMonthPayInfo(null, false, msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }
}
