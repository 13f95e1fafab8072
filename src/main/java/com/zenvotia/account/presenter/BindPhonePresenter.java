/*
 * Sends bind and change-bind phone requests for the attached view and maps each outcome to that
 * view's success or failure callback. Both methods send the mobile number, the verification code
 * and bizType, which goes under the key thirdType. Only a bind saves the returned user locally and
 * posts a login event; a change-bind judges success from the response code alone.
 */
package com.zenvotia.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.account.base.AccountRetro;
import com.zenvotia.account.base.AccountRxCallBack;
import com.zenvotia.account.contract.BindPhoneContract;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.httpmodel.ResEntity;

import java.util.HashMap;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    @Override
    public void bindMobileReq(String mobile, String verifyCode, String bizType) {
        // The view is read once and captured, so the callbacks report to the view that was
        // attached when the request started. With no view attached, nothing is sent.
        final BindPhoneContract.View view = getView();
        if( view != null ) {
            HashMap<String, String> entity = new HashMap<>();
            entity.put("mobile", mobile);
            entity.put("verifyCode", verifyCode);
            entity.put("thirdType",bizType);
            new RxTask.Builder<>().setContext( getView().getContext() )
                    .setObservable( AccountRetro.getDefService().bindMobile( entity ) )
                    .setLoadingDialog( Constant.loadingLibraryClass )
                    .setRxCodeCallBack( new AccountRxCallBack<ResEntity<UserInfo>>() {
                        @Override
                        public void onSuccess(ResEntity<UserInfo> obj ) {
                            UserInfo entity = obj.data;
                            // Success needs both a user object and a non-empty sdToken. A response
                            // missing either goes to bindFail with the server message.
                            if (entity != null && !TextUtils.isEmpty(entity.getSdToken())) {
                                // The user is saved before the WeChat login event is posted and
                                // before the view is told, so event listeners and the view run
                                // after savaLocal returns.
                                UserInfoUtils.savaLocal(entity);
                                LoginEvent.post(entity, LoginEvent.TYPE_LOGIN_IN_WECHAT);
                                view.bindSuccess(entity);
                            } else {
                                view.bindFail(obj.message);
                            }
                        }

                        // Passes the server's message straight to the view and returns true.
                        @Override
                        public boolean onErrorCode(Context context, ResEntity<UserInfo> obj ) {
                            if (view != null) {
                                view.bindFail(obj.message);
                            }
                            return true;
                        }

                        // A network failure has no server message, so bindFail receives null.
                        @Override
                        public boolean onErrorNetwork() {
                            if (view != null) {
                                view.bindFail(null);
                            }
                            return true;
                        }

                    } ).create().excute();
        }
    }

    @Override
    public void changeBindMobileReq(String mobile, String verifyCode, String bizType) {
        final BindPhoneContract.View view = getView();
        if( view != null ) {
            HashMap<String, String> entity = new HashMap<>();
            entity.put("mobile", mobile);
            entity.put("verifyCode", verifyCode);
            entity.put("thirdType",bizType);
            new RxTask.Builder<>().setContext( getView().getContext() )
                    .setObservable( AccountRetro.getDefService().changeBindMobile( entity ) )
                    .setLoadingDialog( Constant.loadingLibraryClass )
                    .setRxCodeCallBack( new AccountRxCallBack<ResEntity<UserInfo>>() {
                        @Override
                        public void onSuccess(ResEntity<UserInfo> obj ) {
                            // Success here depends only on code 0. The returned data is not read
                            // or saved, and changeBindSucc always receives null.
                            if (obj != null && obj.code == 0) {
                                view.changeBindSucc(null);
                            } else {
                                view.changeBindFail(obj.message);
                            }
                        }

                        @Override
                        public boolean onErrorCode(Context context, ResEntity<UserInfo> obj ) {
                            if (view != null) {
                                view.changeBindFail(obj.message);
                            }
                            return true;
                        }

                        // As with binding, a network failure passes null as the message.
                        @Override
                        public boolean onErrorNetwork() {
                            if (view != null) {
                                view.changeBindFail(null);
                            }
                            return true;
                        }

                    } ).create().excute();
        }
    }
}
