/*
 * Sends three WeChat requests: login with an authorization code, binding WeChat to the account,
 * and asking whether it is bound. Each is an RxTask with a loading dialog and an AccountRxCallBack
 * that answers the view. Login saves the returned user and posts a LoginEvent only when a token
 * came back. Login and bind close the view on every outcome, and login also sends the login report
 * in every branch. The bind check leaves the view open and forwards only a non-null result. Every
 * callback calls getView() with no null check, so the view is used whenever a response arrives.
 */
package com.zenvotia.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.account.R;
import com.zenvotia.account.base.AccountRetro;
import com.zenvotia.account.base.AccountRxCallBack;
import com.zenvotia.account.contract.WXContract;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.modular.provider.ProviderManager;
import com.zenvotia.common.utils.SdToast;

import java.util.HashMap;

/**
 * 登录与微信关系
 */

public class WXPresenter extends BasePresenter<WXContract.View> implements WXContract.Presenter {
    @Override
    public void loginWithWX(String code, String type) {

        // Login sends the code, the type and a fixed USER_INFO scope. bindWithWX sends the same
        // first two keys but no scope.
        HashMap<String, String> params = new HashMap<>();
        params.put("thirdCode", code);
        params.put("thirdType", type);
        params.put("userThirdScope", "USER_INFO");

        // Nothing is sent until create().excute() at the end of the chain runs the task.
        new RxTask.Builder<ResEntity<UserInfo>>()
                .setContext(getView().getContext())
                .setObservable(AccountRetro.getDefService().regWithWx(params))
                .setLoadingDialog(Constant.loadingLibraryClass)
                .setRxCodeCallBack(new AccountRxCallBack<ResEntity<UserInfo>>() {
                    @Override
                    public boolean onErrorConnect(Throwable e) {
                        // Each of the four login branches ends with loginReport() and
                        // destroyView(), so the report goes out and the view closes whether the
                        // request fails or succeeds.
                        SdToast.showNormal(getView().getContext().getResources().getString(R.string.net_bad));
                        ProviderManager.getInstance().getReportProvider().loginReport();
                        getView().destroyView();
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        SdToast.showNormal(getView().getContext().getResources().getString(R.string.net_no));
                        ProviderManager.getInstance().getReportProvider().loginReport();
                        getView().destroyView();
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<UserInfo> data) {
                        UserInfo result = data.data;
                        // A success with null data or an empty sdToken logs nobody in and shows no
                        // toast, yet still reports and closes the view like a real login.
                        if (result != null && !TextUtils.isEmpty(result.getSdToken())) {
                            // The profile and tokens are stored before LoginEvent.post, so the
                            // event is posted only after the save call has run.
                            UserInfoUtils.savaLocal(result);
                            LoginEvent.post(result, 0);
                        }
                        ProviderManager.getInstance().getReportProvider().loginReport();
                        getView().destroyView();
                    }

                    @Override
                    public boolean onErrorCode(Context context, ResEntity data) {
                        // For a server error code the server's own message is shown, not a local
                        // string.
                        SdToast.showNormal(data.message);
                        ProviderManager.getInstance().getReportProvider().loginReport();
                        getView().destroyView();

                        return true;
                    }

                }).create().excute();
    }

    /*
   绑定微信
    */
    @Override
    public void bindWithWX(String code, String type) {
        // No scope parameter here, unlike loginWithWX.
        HashMap<String, String> params = new HashMap<>();
        params.put("thirdCode", code);
        params.put("thirdType", type);

        new RxTask.Builder<ResEntity<Object>>()
                .setContext(getView().getContext())
                .setObservable(AccountRetro.getDefService().bindWX(params))
                .setLoadingDialog(Constant.loadingLibraryClass)
                .setRxCodeCallBack(new AccountRxCallBack<ResEntity<Object>>() {
                    @Override
                    public boolean onErrorConnect(Throwable e) {
                        SdToast.showNormal(getView().getContext().getResources().getString(R.string.net_bad));
                        getView().destroyView();
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        SdToast.showNormal(getView().getContext().getResources().getString(R.string.net_no));
                        getView().destroyView();
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<Object> data) {

                        // Success means a non-null data field, whatever it holds. Only then is
                        // user_bind_wx set to true in the user cache, and a failure never resets
                        // it to false.
                        if (data.data != null) {
                            SdToast.showNormal("绑定成功");
                            UserInfoUtils.setBooleanData("user_bind_wx", true);
                        } else {
                            SdToast.showNormal("绑定失败");
                        }
                        // The view gets the same non-null test as a boolean before it is closed.
                        getView().bindWxResult(data.data != null);
                        getView().destroyView();
                    }

                    @Override
                    public boolean onErrorCode(Context context, ResEntity data) {
                        SdToast.showNormal(data.message);
                        getView().destroyView();
                        return true;
                    }

                }).create().excute();
    }

    /*
         是否绑定微信
          */
    @Override
    public void isbindWX(String type, String AuthorizationV2) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userThirdType", type);
        // The AuthorizationV2 value travels as an ordinary entry in the parameter map.
        params.put("AuthorizationV2", AuthorizationV2);

        new RxTask.Builder<ResEntity<Boolean>>()
                .setContext(getView().getContext())
                .setObservable(AccountRetro.getDefService().isBindWX(params))
                .setLoadingDialog(Constant.loadingLibraryClass)
                .setRxCodeCallBack(new AccountRxCallBack<ResEntity<Boolean>>() {
                    @Override
                    public boolean onErrorConnect(Throwable e) {
                        // Unlike the other two requests, these callbacks never call destroyView,
                        // so the view stays open after errors.
                        SdToast.showNormal(getView().getContext().getResources().getString(R.string.net_bad));

                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        SdToast.showNormal(getView().getContext().getResources().getString(R.string.net_no));

                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<Boolean> data) {
                        // A null result is dropped silently, and the view is not told at all.
                        if (data.data != null) {
                            getView().inBindResult(data.data);
                        }

                    }

                    @Override
                    public boolean onErrorCode(Context context, ResEntity data) {
                        SdToast.showNormal(data.message);
                        return true;
                    }

                }).create().excute();
    }


}
