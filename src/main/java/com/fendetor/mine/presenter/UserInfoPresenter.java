/*
 * Loads the user profile and sends nickname and avatar updates through the passport service, each
 * as an RxTask with a typed callback. The view is captured when the call starts. Its callbacks
 * report success for code 0 and otherwise report the server message, or a fixed network-failure
 * text when the network fails.
 */
package com.fendetor.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PUserInfoEntity;

import java.util.HashMap;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.CallBack> implements UserInfoContract.Presenter {

    @Override
    public void updateMyInfo(Context c, String nickname, String avator) {
        final UserInfoContract.CallBack view = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // Whatever platform value the base map holds is replaced with "app" for this request only.
        params.remove("platform");
        params.put("platform", "app");
        // TextUtils.isEmpty is true for null and for "", so either one leaves the nickname field
        // out of the request.
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(avator)) {
            // The avatar goes to the server under the key headImgUrl.
            params.put("headImgUrl", avator);
        }

        new RxTask.Builder()
                .setContext(c)
                .setObservable(MutualRetro.getPassPortService().updateMyInfo(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity>() {
                    @Override
                    public void onSuccess(ResEntity entity) {
                        if (view != null) {
                            if (entity.code == 0) {
                                view.onUpdateSucc(true, null);
                            } else {
                                // A non-zero code counts as a failed update, and the server
                                // message is passed on.
                                view.onUpdateSucc(false, entity.message);
                            }
                        }
                    }

                    @Override
                    public boolean onErrorCode(Context errorContext, ResEntity entity) {
                        if(view != null){
                            view.onUpdateSucc(false, entity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if(view != null){
                            // The network-failure text is hard-coded here rather than read from
                            // resources.
                            view.onUpdateSucc(false, "连接网络失败");
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void reqUserInfo(Context context) {
        final UserInfoContract.CallBack view = getView();
        HashMap<String, String> map = ReqParamUtil.buildBaseMap();
        // The request uses only the base parameter map.
        new RxTask.Builder()
                .setContext(context)
                .setObservable(MutualRetro.getPassPortService().getUserInfo(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PUserInfoEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PUserInfoEntity> entity) {
                        if (view != null) {
                            if (entity.code == 0) {
                                view.onRspUserInfo(entity.data, true, null);
                            } else {
                                // The view receives null data on any non-zero code.
                                view.onRspUserInfo(null, false, entity.message);
                            }
                        }
                    }

                    @Override
                    public boolean onErrorCode(Context errorContext, ResEntity<PUserInfoEntity> entity) {
                        if (view != null) {
                            // An error code gives null data and the server message.
                            view.onRspUserInfo(null, false, entity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // A network failure reports the same fixed text as updateMyInfo.
                            view.onRspUserInfo(null, false, "连接网络失败");
                        }
                        return true;
                    }
                })
                .create().excute();
    }
}
