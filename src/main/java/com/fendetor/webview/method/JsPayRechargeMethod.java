/*
 * Drives a two-step recharge payment started from a web page. parseInfo reads the "request" string
 * and creates a recharge presenter and a pay presenter, each with this object attached as its
 * callback. jump2 stores the activity and asks for a recharge upgrade with that string. A
 * successful upgrade that carries pay info leads to a pay-info request, and a successful pay-info
 * reply records the amount with PayController and starts WeChat pay. A failed upgrade hides the
 * loading dialog and toasts the message; a failed pay-info reply only toasts.
 */
package com.fendetor.webview.method;

import android.content.Context;

import com.common.SeqNoGen;
import com.fendetor.http.rsp.PAddOrderEntity;
import com.fendetor.http.rsp.PFreeRechargeEntity;
import com.fendetor.http.rsp.PIDCardMatchResultEntity;
import com.fendetor.http.rsp.PPayInfoEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.http.rsp.PPrePayInfoEntity;
import com.fendetor.http.rsp.PRechargeGradeEntity;
import com.fendetor.pay.controller.PayController;
import com.fendetor.pay.entity.PaySrcEntity;
import com.fendetor.pay.presenter.PayContract;
import com.fendetor.pay.presenter.PayPersenter;
import com.fendetor.pay.presenter.RechargeContract;
import com.fendetor.pay.presenter.RechargePresenter;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  储值引导页
 */
public class JsPayRechargeMethod  extends JsPageJumpStrategy implements PayContract.CallBack ,RechargeContract.CallBack {

    /**
     * Raw value of the JSON "request" key, passed unchanged to reqRechargeUpgrade.
     */
    public String request ;

    private RechargePresenter presenter ;
    private PayPersenter mPayPresenter ;

    /**
     * Activity stored by jump2. It is the Context handed to the presenters and the target for
     * toasts, and it stays null until jump2 runs.
     */
    private MutualWebViewActivity mAc;

    /**
     * Grade entity kept from a successful upgrade reply, so that onRspPayInfo can read its amt
     * later.
     */
    private PRechargeGradeEntity pEntity ;

    @Override
    public boolean parseInfo(JSONObject obj) {

        if( obj != null ){
            try {

                request = obj.getString("request");
                // The presenters are created here rather than in jump2, so jump2 relies on a
                // successful parseInfo. A JSON object without a "request" string makes getString
                // throw, and parseInfo then returns false.
                presenter = new RechargePresenter();
                presenter.attachView(this);

                mPayPresenter = new PayPersenter() ;
                mPayPresenter.attachView(this);

                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener callBackListener) {

        // Each request takes a fresh number from SeqNoGen; the replies handled here do not compare
        // it.
        int seq  = SeqNoGen.getSeqNo();
        mAc = ac ;
        presenter.reqRechargeUpgrade(seq,request);
    }

    @Override
    public void onRspRechargeUpgarde(int requestSeqNo, PRechargeGradeEntity pRechargeGradeEntity, boolean success, String msg) {

        // Drops the reply when no activity is stored yet or the activity is closing, so no UI call
        // reaches a screen that is going away.
        if(mAc == null || mAc.isFinishing()){
            return ;
        }

        if (success){
            pEntity = pRechargeGradeEntity ;
            // A successful reply without payInfo sends no further request and shows no message.
            if(pRechargeGradeEntity.payInfo != null) {
                String  payServiceId =  pRechargeGradeEntity.payInfo.payServiceOrderId;

                String signature =  pRechargeGradeEntity.payInfo.signature;

                int  seq  = SeqNoGen.getSeqNo();
                mPayPresenter.reqPayInfo(seq, payServiceId, signature, "1");
            }

        }else {
          mAc.hideLoadingDialog();

         mAc.showToast(msg);
        }
    }

    /**
     * Not part of this flow; it is left empty, as are the other callbacks below.
     */
    @Override
    public void onRspRechargeFee(int requestSeqNo, PFreeRechargeEntity entity, boolean success, String msg) {

    }

    @Override
    public void onRspPayInfo(int requestSeqNo, PPayInfoEntity entity, boolean success, String msg) {
        // Only null is checked here, whereas the upgrade callback also checks isFinishing.
        if( mAc==null){
            return;
        }
        if(success){
            PaySrcEntity paySrcEntity = new PaySrcEntity();
            // reqPayInfo is sent only after pEntity is stored, so amt comes from the same upgrade
            // reply.
            paySrcEntity.amt = pEntity.amt;
            paySrcEntity.type = 2;
            // The payment source is registered with the PayController singleton before WeChat pay
            // starts.
            PayController.getInstance().addPaySrcEntity(paySrcEntity);
            //调用微信支付功能
            startWeChatPay(mAc, entity);
        }else{
            mAc.showToast(msg);
        }
    }

    @Override
    public Context getContext() {
        // Null before jump2 runs.
        return mAc;
    }

    @Override
    public void onRspPlaceOrderInfo(int requestSeqNo, PPlaceOrderEntity pPlaceOrderEntity, boolean success, String msg) {

    }

    @Override
    public void onRspPrePayOrderInfo(int requestSeqNo, PPrePayInfoEntity pPrePayInfoEntity, boolean success, String msg) {

    }

    @Override
    public void onVerifyIDCardInfo(int requestSeqNo, List<PIDCardMatchResultEntity> pIDCardMatchResultEntity, boolean success, String msg) {

    }

    @Override
    public void onRspUpgradeAddOrderInfo(int requestSeqNo, PAddOrderEntity entity, boolean success, String msg) {

    }

}
