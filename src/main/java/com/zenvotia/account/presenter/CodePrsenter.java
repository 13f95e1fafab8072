/*
 * Requests a verification code for a phone number and business type and reports the outcome to the
 * attached view. Every failure route, whether an error code, a connection error or a network
 * error, ends in the same verifyFail call, so the view cannot tell them apart.
 */
package com.zenvotia.account.presenter;

import android.content.Context;

import com.zenvotia.account.base.AccountRetro;
import com.zenvotia.account.base.AccountRxCallBack;
import com.zenvotia.account.contract.CodeContract;
import com.zenvotia.account.entity.SendCodeInfo;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.httpmodel.ResEntity;

import java.util.HashMap;

public class CodePrsenter extends BasePresenter<CodeContract.View> implements CodeContract.Presenter{
    /**
     * A view must be attached when this is called, because its context is read before the request
     * is built.
     */
    @Override
    public void getVerifyRequest(String bizType, String phoneNum) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phoneNum);
        map.put("bizType", bizType);
        new RxTask.Builder<>().setContext( getView().getContext() )
                .setObservable( AccountRetro.getDefService().sendVerifyCode( map ) )
                .setLoadingDialog( Constant.loadingLibraryClass )
                .setRxCodeCallBack( new AccountRxCallBack<ResEntity<SendCodeInfo>>() {

                    // The response body is not read; reaching this callback alone counts as
                    // success.
                    @Override
                    public void onSuccess(ResEntity obj ) {
                        CodePrsenter.this.getView().verifySuccess();
                    }

                    @Override
                    public boolean onErrorCode(Context context, ResEntity obj ) {
                        CodePrsenter.this.getView().verifyFail();
                        return true;
                    }

                    @Override
                    public boolean onErrorConnect(Throwable e) {
                        CodePrsenter.this.getView().verifyFail();
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        CodePrsenter.this.getView().verifyFail();
                        return true;
                    }
                } ).create().excute();
    }
}
