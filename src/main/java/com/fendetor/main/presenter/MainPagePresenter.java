/*
 * Requests the main page's notice flag and a pop-up payload from the remote service and passes
 * each outcome to the attached view. Both methods start from ReqParamUtil's base parameter map and
 * run the call through an RxTask. Each sends all three callback paths (success, error code,
 * network failure) to one view method, with a data object, a success flag and an error message.
 * The view is looked up inside each callback, so a response that arrives when getView returns null
 * reaches no one.
 */
package com.fendetor.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.Global;
import com.google.gson.Gson;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PMainPagePopDataEntity;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.util.HashMap;

/**
 * Presenter for main-page pop-ups. Each response reports back through the view attached when it
 * arrives, and every delivery checks that view for null first.
 */
public class MainPagePresenter extends BasePresenter<MainPageContract.CallBack> implements MainPageContract.Presenter {
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    public void reqPopNoticeInfo() {
        // The callbacks read the view attached when the response arrives, not one captured here.
        SDLog.d(TAG, "[reqPopNoticeInfo] reqPopNoticeInfo");
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        // The view receives the whole ResEntity wrapping the Boolean, not the unwrapped value, so
        // it reads result.data itself.
        new RxTask.Builder<ResEntity<Boolean>>().setObservable(MutualRetro.getDefService().getNoticePopInfo(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<Boolean>>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> result) {
                        final MainPageContract.CallBack view = getView();
                        // A zero code counts as success and forwards the whole entity; any other
                        // code becomes a failure with no entity and the server message as the
                        // error text.
                        if (result.code == 0) {
                            if (view != null) {
                                view.onPopNoticeInfo(result, true, null);
                            }
                        } else {
                            if (view != null) {
                                view.onPopNoticeInfo(null, false, result.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<Boolean> result, boolean isNeedHandle) {
                        final MainPageContract.CallBack view = getView();
                        SDLog.d(TAG, "[onErrorCode] result:" + result);
                        if (view != null) {
                            // Unlike the non-zero branch in onSuccess, this path forwards the
                            // entity itself along with the failure flag, so the view can get data
                            // and isSucc false together.
                            view.onPopNoticeInfo(result, false, result.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        SDLog.d(TAG, "[onErrorNetwork]");
                        final MainPageContract.CallBack view = getView();
                        // The error text comes from the global application context, so it resolves
                        // even when no view is attached.
                        String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (view != null) {
                            view.onPopNoticeInfo(null, false, msg);
                        }
                        return true;
                    }
                }).create().excute();

    }

    @Override
    public void reqPopInfo(String ns, String key) {
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        // The caller's ns and key go into the base map and replace any base entries that have the
        // same names.
        hashMap.put("ns",ns);
        hashMap.put("key",key);
        new RxTask.Builder<ResEntity<String>>().setObservable(MutualRetro.getDefService().requestDisposeMoneyList(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<String>>() {
                    @Override
                    public void onSuccess(ResEntity<String> result) {
                        final MainPageContract.CallBack view = getView();
                        // Only a zero code with an attached view leads to a view call; a non-zero
                        // code arriving in onSuccess calls no view method.
                        if (result.code == 0 && view != null) {

                            String txt = result.data;
                            PMainPagePopDataEntity entity = null;
                            // Parsing is skipped for empty data and a malformed payload is caught,
                            // so in both cases the view still gets isSucc true with a null entity;
                            // for example, data "" gives onPopData(null, true, null).
                            if (!TextUtils.isEmpty(txt)) {
                                Gson gson = new Gson();
                                try {
                                    entity = gson.fromJson(txt, PMainPagePopDataEntity.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            view.onPopData(entity,true,null);
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<String> result, boolean isNeedHandle) {
                        final MainPageContract.CallBack view = getView();
                        if (view != null) {
                            view.onPopData(null, false, result.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        final MainPageContract.CallBack view = getView();
                        String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (view != null) {
                            view.onPopData(null, false, msg);
                        }
                        return true;
                    }
                }).create().excute();
    }
}
