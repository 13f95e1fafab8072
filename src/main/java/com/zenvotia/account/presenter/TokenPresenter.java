/*
 * Renews or checks the session token for callers that reach it through its provider route, and
 * reports results to a view if one is attached. Both requests read the current tokens from
 * TokenManager. Each saves the returned user locally when it carries a non-empty sdToken and
 * treats anything else as a failure. A connection error retries the whole method through request
 * and falls back to the failure path.
 */
package com.zenvotia.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotia.account.base.AccountRetro;
import com.zenvotia.account.base.AccountRxCallBack;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.base.BaseRequest;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.modular.business.TokenContract;
import com.zenvotia.common.modular.provider.iprovider.ITokenProvider;
import com.zenvotia.common.utils.SdToast;

/**
 * Registers this class with ARouter under the given path.
 */
@Route(path = "/token/provider/main")
public class TokenPresenter<P extends TokenContract.View> extends BasePresenter<P> implements TokenContract.Presenter, ITokenProvider {

    /**
     * The cast to P is unchecked because of erasure, so a view of the wrong type is not rejected
     * here.
     */
    @Override
    public void injectView(TokenContract.View view) {
        super.attachView((P) view);
    }

    @Override
    public void refreshToken() {
        // Every view call below is null-checked, so results are dropped when no view is attached.
        new RxTask.Builder<>().setObservable(AccountRetro.getDefService().refreshToken(TokenManager.getInstance().getRefreshToken()))
                .setLoadingDialog( Constant.loadingLibraryClass )
                .setRxCodeCallBack(new AccountRxCallBack<ResEntity<UserInfo>>() {
                    @Override
                    public void onSuccess(ResEntity<UserInfo> obj) {
                        UserInfo user = obj.data;
                        if (user == null){
                            refreshFailed();
                        } else if (TextUtils.isEmpty(user.getSdToken())) {
                            refreshFailed();
                        } else {
                            // The renewed user is saved before the view hears about it.
                            UserInfoUtils.savaLocal(user);
                            if (TokenPresenter.this.getView() != null) {
                                TokenPresenter.this.getView().refreshSucceed();
                            }
                        }
                    }

                    @Override
                    public boolean onErrorCode(Context context, ResEntity obj) {
                        refreshFailed();
                        return true;
                    }

                    @Override
                    public boolean onErrorConnect(Throwable e) {
                        // Hands request a retry runnable and a failure callback and returns its
                        // result. The runnable calls refreshToken again, which builds a fresh
                        // request and reads the refresh token from TokenManager anew.
                        return request(new Runnable(){
                            @Override
                            public void run() {
                                TokenPresenter.this.refreshToken();
                            }
                        }, new BaseRequest.FailedCallback(){
                            @Override
                            public boolean callback() {
                                refreshFailed();
                                return true;
                            }
                        });
                    }

                    // Clears the saved user before telling the view. The toast shows whether or
                    // not a view is attached.
                    private void refreshFailed(){
                        UserInfoUtils.clear();
                        SdToast.showNormal("登录已失效");
                        if (TokenPresenter.this.getView() != null) {
                            TokenPresenter.this.getView().refreshFailed();
                        }
                    }
                }).create().excute();
    }


    @Override
    public void isTokenExpired() {
        // Sends both the current token and the refresh token. A successful response saves the
        // returned user and reports the token as not expired.
        new RxTask.Builder<>().setObservable(AccountRetro.getDefService().isTokenExpired(TokenManager.getInstance().getToken(),TokenManager.getInstance().getRefreshToken()))
                .setLoadingDialog( Constant.loadingLibraryClass )
                .setRxCodeCallBack(new AccountRxCallBack<ResEntity<UserInfo>>() {
                    @Override
                    public void onSuccess(ResEntity<UserInfo> obj) {
                        UserInfo user = obj.data;
                        if (user == null){
                            refreshFailed();
                        } else if (TextUtils.isEmpty(user.getSdToken())) {
                            refreshFailed();
                        } else {
                            UserInfoUtils.savaLocal(user);
                            if (TokenPresenter.this.getView() != null) {
                                TokenPresenter.this.getView().isTokenExpired(false);
                            }
                        }
                    }

                    @Override
                    public boolean onErrorCode(Context context, ResEntity obj) {
                        // 10301 counts as a failed refresh. 20203 and 10001 report the token as
                        // expired. Any other code is also reported as a failed refresh.
                        if (obj.code == 10301) {
                            refreshFailed();
                        } else if (obj.code == 20203 || obj.code == 10001) {
                            tokenExpired(true);
                        } else {
                            refreshFailed();
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorConnect(Throwable e) {
                        // Uses the same retry scheme as refreshToken but reruns isTokenExpired.
                        // Its failure callback reports a failed refresh.
                        return request(new Runnable(){
                            @Override
                            public void run() {
                                TokenPresenter.this.isTokenExpired();
                            }
                        }, new BaseRequest.FailedCallback(){
                            @Override
                            public boolean callback() {
                                refreshFailed();
                                return true;
                            }
                        });
                    }

                    // The only caller passes true; the not-expired case is reported directly from
                    // onSuccess.
                    private void tokenExpired(boolean isExpired){
                        if (TokenPresenter.this.getView() != null) {
                            TokenPresenter.this.getView().isTokenExpired(isExpired);
                        }
                    }

                    // Unlike the helper in refreshToken, this one leaves the saved user in place
                    // and shows no toast.
                    private void refreshFailed(){
                        if (TokenPresenter.this.getView() != null) {
                            TokenPresenter.this.getView().refreshFailed();
                        }
                    }
                }).create().excute();
    }


    /**
     * Nothing is set up here, and the context is not used.
     */
    @Override
    public void init(Context context) {

    }
}
