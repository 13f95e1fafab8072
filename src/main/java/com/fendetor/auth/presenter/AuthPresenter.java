/*
 * Implements the auth requests in one pattern: start from ReqParamUtil.buildBaseMap, add the
 * fields for that request, wrap the matching MutualRetro service call in an RxTask and execute it.
 * Each request reads the view once, at call time. Every outcome (success, error code, network
 * failure) goes to the CallBack method paired with that request, and nothing is delivered when the
 * captured view is null. Network failures report the localized common_net_error string with null
 * data. Error-code responses pass the server's data and message through.
 */
package com.fendetor.auth.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PAuthUserEntity;
import com.fendetor.http.rsp.PAuthUserIdCardEntity;
import com.fendetor.rock.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthPresenter extends BasePresenter<AuthContract.CallBack> implements AuthContract.Persenter{

    @Override
    public void reqRecentAuthInfo(final int rcode) {
        // The anonymous callbacks use this captured reference rather than calling getView again,
        // so a view attached after the call starts is not notified.
        final AuthContract.CallBack view = getView();
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        // Only the base parameters are sent, and the resulting list of ID-card auth entries is
        // handed unchanged to onRecentAuthInfo.
        new RxTask.Builder<ResEntity<List<PAuthUserIdCardEntity>>>()
                .setObservable(MutualRetro.getDefService().reqTodayActiInfo(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<List<PAuthUserIdCardEntity>>>() {

                    @Override
                    public void onSuccess(ResEntity<List<PAuthUserIdCardEntity>> data) {

                        if (view != null) {
                            view.onRecentAuthInfo(rcode, data.data, true, null);
                        }
                    }

                    // When the server rejects the request, the response's data and message still
                    // reach the view, with isSuccess false; every handler in this class returns
                    // true.
                    @Override protected boolean onErrorCode(Context cxt, ResEntity<List<PAuthUserIdCardEntity>> data, boolean check) {
                        if (view != null) {
                            view.onRecentAuthInfo(rcode, data.data, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // A network failure has no response body, so the message comes from
                            // app resources and data is passed as null.
                            String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onRecentAuthInfo(rcode, null, false, netError);
                        }
                        return true;
                    }

                }).create().excute();
    }

    @Override
    public void reqAuthCfgInfo(final int rcode) {
        final AuthContract.CallBack view = getView();
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        // Same flow as reqRecentAuthInfo, except the payload is a map from string keys to lists of
        // PAuthUserEntity, forwarded as is to onAuthCfgInfo.
        new RxTask.Builder<ResEntity< Map<String, List<PAuthUserEntity> >>>()
                .setObservable(MutualRetro.getDefService().reqAuthCfgInfo(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity< Map<String, List<PAuthUserEntity> >>>() {

                    @Override
                    public void onSuccess(ResEntity< Map<String, List<PAuthUserEntity> > > data) {
                        if (view != null) {
                            view.onAuthCfgInfo(rcode, data.data, true, null);
                        }

                    }

                    @Override protected boolean onErrorCode(Context cxt, ResEntity< Map<String, List<PAuthUserEntity> >> data, boolean check) {
                        if (view != null) {
                            view.onAuthCfgInfo(rcode, data.data, false, data.message);
                        }

                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onAuthCfgInfo(rcode, null, false, netError);
                        }

                        return true;
                    }

                }).create().excute();
    }


    @Override
    public void reqUpdateUInfoByIdCard(final int rcode, String addr, String veryfyid, String orderId, final boolean needSelf) {
        final AuthContract.CallBack view = getView();
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        // The parameter names and the request keys differ: addr is sent under the key name and
        // veryfyid under idCard, so callers pass the name first and the ID number second.
        hashMap.put("name", addr);
        hashMap.put("idCard", veryfyid);
        hashMap.put("orderId", orderId);
        new RxTask.Builder<ResEntity<Object>>()
                .setObservable(MutualRetro.getDefService().reqUpdateUInfoByIdCard(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<Object>>() {

                    @Override
                    public void onSuccess(ResEntity<Object> data) {
                        // Success is reported only when needSelf is true; with needSelf false a
                        // successful update reaches no callback, while error-code and network
                        // failures are still reported either way.
                        if (view != null && needSelf == true) {
                            view.onUpdateUInfoByIdCard(rcode, data.data, true, null);
                        }

                    }

                    @Override protected boolean onErrorCode(Context cxt, ResEntity<Object> data, boolean check) {
                        if (view != null) {
                            view.onUpdateUInfoByIdCard(rcode, data.data, false, data.message);
                        }

                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onUpdateUInfoByIdCard(rcode, null, false, netError);
                        }

                        return true;
                    }

                }).create().excute();
    }


    @Override
    public void reqUpdateUInfoByAge(final int rcode, Object userinfo, String veryfyname, String selfOrderId, String age, String relation, String orderId, final boolean needSelf) {
        final AuthContract.CallBack view = getView();
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        // The request carries name, the age under year, the relation under relType, and orderId.
        hashMap.put("name", veryfyname);
        // TextUtils.isEmpty treats null and "" alike, so in both cases the selfOrderId key is left
        // out entirely instead of being sent empty.
        if (!TextUtils.isEmpty(selfOrderId)) {
            hashMap.put("selfOrderId", selfOrderId);
        }
        hashMap.put("year", age);
        hashMap.put("relType", relation);
        hashMap.put("orderId", orderId);
        new RxTask.Builder<ResEntity<Object>>()
                .setObservable(MutualRetro.getDefService().reqUpdateUinfoByAge(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<Object>>() {

                    @Override
                    public void onSuccess(ResEntity<Object> data) {
                        // As in reqUpdateUInfoByIdCard, needSelf gates only the success callback.
                        if (view != null && needSelf == true) {
                            view.onUpdateUInfoByAge(rcode, data.data, true, null);
                        }

                    }

                    @Override protected boolean onErrorCode(Context cxt, ResEntity<Object> data, boolean check) {
                        if (view != null ) {
                            view.onUpdateUInfoByAge(rcode, data.data, false, data.message);
                        }

                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String netError = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onUpdateUInfoByAge(rcode, null, false, netError);
                        }

                        return true;
                    }

                }).create().excute();
    }

    @Override
    public void signOutWaterDropHelp(String orderId, String type, String quitReason, String quitReason2) {
        final AuthContract.CallBack view = getView();
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        hashMap.put("orderId", orderId);
        hashMap.put("quitReason", type);
        hashMap.put("otherReason", quitReason);
        hashMap.put("source", quitReason2);

        // The raw ResEntity type is used here, so only code and message are read and no payload
        // reaches the view.
        new RxTask.Builder<ResEntity>()
                .setObservable(MutualRetro.getDefService().reqRefundInfo(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity>() {

                    @Override
                    public void onSuccess(ResEntity data) {

                        if (view != null) {
                            // A null body counts as a failure with no message.
                            if (data == null) {
                                view.signOutHelp(false, null);
                                return;

                            }
                            // Unlike the other requests, success here also requires code 0; for
                            // example, a body with code 1 yields signOutHelp(false, message).
                            if (data.code == 0) {
                                view.signOutHelp(true, data.message);
                            } else {
                                view.signOutHelp(false, data.message);
                            }
                        }
                    }

                    @Override protected boolean onErrorCode(Context cxt, ResEntity data, boolean check) {
                        if (view != null) {
                            view.signOutHelp(false, data.message);
                        }

                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {

                        // The message is looked up before the view check, so it is resolved even
                        // when no view will receive it.
                        String netError = Global.getContext().getResources().getString(R.string.common_net_error);

                        if (view != null) {
                            view.signOutHelp(false, netError);
                        }
                        return true;
                    }

                }).create().excute();
    }
}
