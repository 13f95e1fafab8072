/*
 * Runs an upgrade-order payment started from the web page as a chain of two server calls.
 * parseInfo reads the page's request JSON into a JsAddUpgradeEntity and creates the pay presenter
 * with this class as its callback. jump2 then sends that entity back as JSON to create the order.
 * The order response triggers a pay-info request, and the pay-info response registers the payment
 * source with PayController and starts WeChat payment. mAc holds the activity for one flow and is
 * cleared when the flow ends, so a later onRspPayInfo does nothing.
 */
package com.fendetor.webview.method;

import android.content.Context;
import android.text.TextUtils;

import com.common.SeqNoGen;
import com.google.gson.Gson;
import com.zenvotia.common.utils.JsonUtils;
import com.fendetor.http.rsp.PAddOrderEntity;
import com.fendetor.http.rsp.PIDCardMatchResultEntity;
import com.fendetor.http.rsp.PPayInfoEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.http.rsp.PPrePayInfoEntity;
import com.fendetor.pay.controller.PayController;
import com.fendetor.pay.entity.PaySrcEntity;
import com.fendetor.pay.presenter.PayContract;
import com.fendetor.pay.presenter.PayPersenter;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.fendetor.webview.entity.JsAddUpgradeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUpgradeOrder extends JsPageJumpStrategy implements PayContract.CallBack {
    private final String TAG = getClass().getSimpleName();
    public JsAddUpgradeEntity entity;

    private MutualWebViewActivity mAc;
    private PayPersenter persenter;
    /**
     * Sequence numbers issued by jump2; onRspUpgradeAddOrderInfo ignores responses that carry any
     * other number.
     */
    private List<Integer> mReqList = new ArrayList<>();
    private PAddOrderEntity pAddOrderEntity;

    /**
     * Returns true only when the object has a non-empty "request" string. getString throws on a
     * missing key, and that exception is caught and yields false. The presenter is created here,
     * so jump2 depends on an earlier successful parseInfo.
     */
    @Override
    public boolean parseInfo(JSONObject object) {
        if (object != null) {
            try {
                String request = object.getString("request");
                if (!TextUtils.isEmpty(request)) {
                    JsAddUpgradeEntity entity = JsonUtils.fromJson(request, JsAddUpgradeEntity.class);
                    this.entity = entity;
                    persenter = new PayPersenter();
                    persenter.attachView(this);
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The loading dialog shown here stays up through both requests. It is hidden only on an order
     * failure or in onRspPayInfo.
     */
    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener listener) {
        this.mAc = ac;
        this.mAc.showLoadingDialog();
        int seqNO = SeqNoGen.getSeqNo();
        mReqList.add(seqNO);
        // The parsed entity is serialised again with Gson to form the order request, so fields
        // missing from the page JSON are omitted, because Gson skips nulls by default.
        String entityStr = new Gson().toJson(entity);
        persenter.reqUpgradeAddOrderInfo(seqNO, null, entityStr);
    }

    @Override
    public void onRspUpgradeAddOrderInfo(int seqNO, PAddOrderEntity entity, boolean success, String msg) {
        // On success this chains straight into the pay-info request under a new sequence number,
        // and that number is not added to mReqList.
        if (mReqList.contains(seqNO)) {
            if (success) {
                pAddOrderEntity = entity;
                PPrePayInfoEntity entity1 = entity.payInfo;
                int payAutoSeqNO = SeqNoGen.getSeqNo();
                // The prepay info nested in the order response supplies the pay-service order id
                // and the signature. The order itself is kept for its amount, which onRspPayInfo
                // uses.
                persenter.reqPayInfo(payAutoSeqNO, entity1.payServiceOrderId, entity1.signature, "1");
            } else if (mAc != null) {
                mAc.hideLoadingDialog();
                mAc.showToast(msg);
                // Clearing mAc ends the flow: getContext then returns null and onRspPayInfo
                // returns early.
                mAc = null;
            }
        }
    }

    @Override
    public void onRspPayInfo(int seqNO, PPayInfoEntity entity, boolean success, String msg) {
        // seqNO is not checked here, so this null check is what limits the method to an active
        // flow.
        if (mAc == null) {
            return;
        }
        mAc.hideLoadingDialog();
        if (success) {
            PaySrcEntity paySrcEntity = new PaySrcEntity();
            paySrcEntity.amt = pAddOrderEntity.amt;
            // The payment source is registered before WeChat pay starts, with type 3000, the
            // order's amount and the order ids the page sent.
            paySrcEntity.type = 3000;
            paySrcEntity.orderList = this.entity.orderIdList;
            PayController.getInstance().addPaySrcEntity(paySrcEntity);
            startWeChatPay(mAc, entity);
        } else {
            if (mAc != null)
                mAc.showToast(msg);
        }
        mAc = null;
    }

    @Override
    public Context getContext() {
        return mAc;
    }

    @Override
    public void onRspPlaceOrderInfo(int seqNO, PPlaceOrderEntity entity, boolean success, String msg) {

    }

    @Override
    public void onRspPrePayOrderInfo(int seqNO, PPrePayInfoEntity entity, boolean success, String msg) {

    }

    @Override
    public void onVerifyIDCardInfo(int seqNO, List<PIDCardMatchResultEntity> entity, boolean success, String msg) {

    }
}
