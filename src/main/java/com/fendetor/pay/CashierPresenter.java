/*
 * Sends the cashier's three order requests and passes each successful result back to
 * CashierActivity. Each method first takes the attached view and sends nothing if there is none;
 * the callback later calls the activity captured at that moment. Normal and signing payments
 * deliver pay info to payWithType, while the after-sign request delivers a signing URL to
 * entrustweb.
 */
package com.fendetor.pay;

import android.text.TextUtils;

import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.api.MutualRetro;
import com.fendetor.pay.entity.SignEntity;

import java.util.HashMap;

public class CashierPresenter extends BasePresenter<CashierActivity>
        implements CashierContract.Presenter {


    @Override
    public void afterSignPayReq(HashMap<String, String> map) {
        final CashierActivity activity = getView();
        if (activity != null) {
            new RxTask.Builder<ResEntity<SignEntity>>()
                    .setObservable(MutualRetro.getPayService().
                            afterSignPay(map))
                    .setRxCodeCallBack(new RxCodeCallBack<ResEntity<SignEntity>>() {
                        @Override
                        public void onSuccess(ResEntity<SignEntity> resEntity) {
                            // A missing response, missing data or empty applyUrl counts as a
                            // failed signing: the user sees a toast and the cashier closes unless
                            // it is already finishing.
                            if (resEntity != null && resEntity.data != null && !TextUtils.isEmpty(resEntity.data.getApplyUrl())) {
                                activity.entrustweb(resEntity.data.getApplyUrl());
                            } else {
                                SdToast.showNormal("签约失败");
                                if (!activity.isFinishing()) {
                                    activity.finish();
                                }
                            }
                        }
                    }).create().excute();
        }
    }

    @Override
    public void singingPayReq(HashMap<String, String> map) {
        final CashierActivity activity = getView();
        if (activity != null) {
            new RxTask.Builder<ResEntity<PayInfoEntity>>()
                    .setObservable(MutualRetro.getPayService().
                            singingPay(map))
                    .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PayInfoEntity>>() {
                        @Override
                        public void onSuccess(ResEntity<PayInfoEntity> resEntity) {
                            // A response without pay info is dropped silently, leaving the screen
                            // unchanged.
                            if (resEntity != null && resEntity.data != null && resEntity.data.getPayInfo() != null) {
                                activity.payWithType(resEntity.data.getPayInfo());
                            }
                        }
                    }).create().excute();
        }
    }

    @Override
    public void normalPay(HashMap<String, String> map) {
        final CashierActivity activity = getView();
        if (activity != null) {
            new RxTask.Builder<ResEntity<PayInfoEntity>>()
                    .setContext(activity.getContext())
                    .setLoadingDialog(Constant.loadingLibraryClass)
                    .setObservable(MutualRetro.getPayService().
                            normalPay(map))
                    .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PayInfoEntity>>() {
                        @Override
                        public void onSuccess(ResEntity<PayInfoEntity> resEntity) {

                            if (resEntity != null && resEntity.data != null && resEntity.data.getPayInfo() != null) {
                                activity.payWithType(resEntity.data.getPayInfo());
                            }
                        }
                    }).create().excute();
        }
    }
}
