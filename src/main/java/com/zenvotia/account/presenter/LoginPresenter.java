/*
 * Logs in with a phone number and verification code and reports the result to the attached view.
 * The login type is recorded before the request goes out, and the returned user is saved when it
 * carries a token. Each outcome, success or failure, triggers one login report through the report
 * provider.
 */
package com.zenvotia.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.account.R;
import com.zenvotia.account.base.AccountRetro;
import com.zenvotia.account.base.AccountRxCallBack;
import com.zenvotia.account.contract.LoginContract;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.modular.provider.ProviderManager;
import com.zenvotia.common.utils.SpUtils;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Requires an attached view, because its context is read while the request is built.
     */
    @Override
    public void loginWithPhone(String biz_code, String phone, String verCode) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phone);
        map.put("verifyCode", verCode);
        map.put("bizType", biz_code);
        // Written before the request, so the value stays set even when the login later fails.
        SpUtils.getInstance().initSp("cache_userinfo").putData("user_login_type", "2");
        new RxTask.Builder<>().setContext( getView().getContext() )
                .setObservable( AccountRetro.getDefService().registerWithMobile(map) )
                .setLoadingDialog( Constant.loadingLibraryClass )
                .setRxCodeCallBack( new AccountRxCallBack<ResEntity<UserInfo>>() {
                    @Override
                    public void onSuccess(ResEntity<UserInfo> obj ) {
                        UserInfo user = obj.data;
                        // A missing user or an empty sdToken counts as a failure, and the server
                        // message goes to loginFailed.
                        if( user != null && !TextUtils.isEmpty( user.getSdToken( ) ) ) {
                            UserInfoUtils.savaLocal( user );
                            LoginPresenter.this.getView().loginSuccess();
                        } else
                            LoginPresenter.this.getView().loginFailed( obj.message );
                        // Runs after either branch, so a success response without a token is still
                        // reported.
                        ProviderManager.getInstance().getReportProvider().loginReport();
                    }

                    @Override
                    public boolean onErrorCode(Context context, ResEntity<UserInfo> obj ) {
                        // Here the report is sent before the view is told, while in onSuccess it
                        // comes after.
                        ProviderManager.getInstance().getReportProvider().loginReport();
                        String errorMessage = obj.message;
                        LoginPresenter.this.getView().loginFailed(errorMessage);
                        return true;
                    }

                    @Override
                    public boolean onErrorConnect(Throwable e){
                        // Connection and network failures carry no server message, so both show
                        // the net_bad string resource instead.
                        String errorMessage = LoginPresenter.this.getView().getContext().getResources().getString(R.string.net_bad);
                        ProviderManager.getInstance().getReportProvider().loginReport();
                        LoginPresenter.this.getView().loginFailed(errorMessage);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        String errorMessage = LoginPresenter.this.getView().getContext().getResources().getString(R.string.net_bad);
                        ProviderManager.getInstance().getReportProvider().loginReport();
                        LoginPresenter.this.getView().loginFailed(errorMessage);
                        return true;
                    }
                } ).create().excute();

    }
}
