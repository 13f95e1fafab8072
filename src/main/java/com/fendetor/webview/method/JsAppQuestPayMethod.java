/*
 * Runs an in-app recharge payment requested by the page, chaining several server responses.
 * parseInfo keeps the payUrlParams object as params. jump2 attaches this class to the user-info,
 * recharge and pay presenters and first asks for user info. A user with a bound mobile gets a
 * recharge-fee request built from params; otherwise the bind-mobile screen opens. The recharge
 * response leads to a pay-info request, either directly or through a prepay-order request, and the
 * pay-info response registers the payment and starts WeChat pay.
 */
package com.fendetor.webview.method;

import android.content.Context;
import android.text.TextUtils;

import com.common.SeqNoGen;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fendetor.http.rsp.PAddOrderEntity;
import com.fendetor.http.rsp.PFreeRechargeEntity;
import com.fendetor.http.rsp.PIDCardMatchResultEntity;
import com.fendetor.http.rsp.PPayInfoEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.http.rsp.PPrePayInfoEntity;
import com.fendetor.http.rsp.PRechargeGradeEntity;
import com.fendetor.http.rsp.PUserInfoEntity;
import com.fendetor.mine.presenter.UserInfoContract;
import com.fendetor.mine.presenter.UserInfoPresenter;
import com.fendetor.other.BindMobileActivity;
import com.fendetor.pay.SoutUtil;
import com.fendetor.pay.controller.PayController;
import com.fendetor.pay.entity.PaySrcEntity;
import com.fendetor.pay.presenter.PayContract;
import com.fendetor.pay.presenter.PayPersenter;
import com.fendetor.pay.presenter.RechargeContract;
import com.fendetor.pay.presenter.RechargePresenter;
import com.fendetor.webview.IJsCallBackListener;
import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.MutualWebViewActivity;
import com.util.SDLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JsAppQuestPayMethod extends JsPageJumpStrategy implements UserInfoContract.CallBack, PayContract.CallBack, RechargeContract.CallBack {
    private final String TAG = getClass().getSimpleName();
    private MutualWebViewActivity mAc;
    private UserInfoPresenter mModifyPersenter;
    private PayPersenter mPayPersenter;
    private RechargePresenter mRecharPresenter;
    /**
     * Holds the top-level payUrlParams keys mapped to their raw Gson JsonElement values, and is
     * sent unchanged with the recharge-fee request.
     */
    public HashMap<String, Object> params;

    /**
     * The HashMap adapter keeps each top-level value as a JsonElement instead of converting it, so
     * a nested array stays a JsonArray that getAmt can cast. Input that is not a JSON object makes
     * getAsJsonObject throw.
     */
    public Gson getGson() {
        Gson gson = new GsonBuilder().
                registerTypeAdapter(HashMap.class, new JsonDeserializer<HashMap>() {
                    @Override
                    public HashMap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        HashMap hashMap = new HashMap();
                        JsonObject jsonObject = json.getAsJsonObject();
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            hashMap.put(entry.getKey(), entry.getValue());
                        }
                        return hashMap;
                    }
                }).create();
        return gson;
    }

    @Override
    public boolean parseInfo(JSONObject obj) {
        // Either key passes this check, but getString throws JSONException for a missing key, and
        // that exception is caught here, so true needs both keys. payUrl is only logged.
        if (obj != null && (obj.has("payUrl") || obj.has("payUrlParams"))) {
            try {
                String url = obj.getString("payUrl");
                String urlParams = obj.getString("payUrlParams");
                SoutUtil.sout("[parseInfo]", " payUrl:" + url);
                params = getGson().fromJson(urlParams, HashMap.class);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The presenters are created and attached here, so callbacks only follow jump2. The loading
     * dialog stays up until a callback ends or redirects the flow.
     */
    @Override
    public void jump2(MutualWebViewActivity ac, int requestCode, IJsCallBackListener listener) {
        this.mAc = ac;
        this.mRecharPresenter = new RechargePresenter();
        mRecharPresenter.attachView(this);
        this.mPayPersenter = new PayPersenter();
        mPayPersenter.attachView(this);
        this.mModifyPersenter = new UserInfoPresenter();
        mModifyPersenter.attachView(this);
        mAc.showLoadingDialog();
        mModifyPersenter.reqUserInfo(ac);
    }

    /**
     * With payInfo present, the pay info is fetched at once. With only a payUid, a prepay order is
     * requested first, passing 10 as given. With neither, the dialog is hidden and the flow stops
     * silently.
     */
    @Override
    public void onRspRechargeFee(int seqNO, PFreeRechargeEntity response, boolean success, String msg) {
        if (success) {
            int autoSeqNO = SeqNoGen.getSeqNo();
            if (response.data != null && response.data.payInfo != null) {
                String payServiceOrderId = response.data.payInfo.payServiceOrderId;
                String signature = response.data.payInfo.signature;
                mPayPersenter.reqPayInfo(autoSeqNO, payServiceOrderId, signature, "1");
            } else if (response.data != null && !TextUtils.isEmpty(response.data.payUid)) {
                String payUid = response.data.payUid;
                mPayPersenter.reqPrePayOrderInfo(autoSeqNO, payUid, 10);
            } else if (mAc != null) {
                mAc.hideLoadingDialog();
            }
        } else {
            if (mAc != null) {
                mAc.hideLoadingDialog();
                mAc.showToast(msg);
            }
        }
    }

    @Override
    public Context getContext() {
        return mAc;
    }

    /**
     * Sums amountYuan over the rechargeList array and returns 0 when params or the key is missing.
     * For example, [{amountYuan:30},{amountYuan:20}] gives 50. Any exception, such as a value that
     * is not an array or a null amountYuan, is printed, and the sum reached so far is returned.
     */
    private int getAmt() {
        int amt = 0;
        if (params != null && params.containsKey("rechargeList")) {
            try {
                JsonArray jsonArray = (JsonArray) params.get("rechargeList");
                List<OrderInfo> orderInfoList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<OrderInfo>>() {
                }.getType());
                if (orderInfoList != null && orderInfoList.size() > 0)
                    for (OrderInfo or : orderInfoList) {
                        amt = amt + or.amountYuan;
                    }
                SDLog.d(TAG, "[getAmt] jsonArray:" + jsonArray);
                SoutUtil.sout(TAG, "[getAmt] jsonArray:" + jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return amt;
    }

    @Override
    public void onUpdateSucc(boolean success, String msg) {

    }

    /**
     * A null response, or an isBindMobile that is null or false, leads to the bind-mobile screen,
     * which receives the response as given.
     */
    @Override
    public void onRspUserInfo(PUserInfoEntity response, boolean success, String msg) {
        if (success) {
            if (response != null && response.isBindMobile != null && response.isBindMobile) {
                int autoSeqNO = SeqNoGen.getSeqNo();
                mRecharPresenter.reqReqchargeFee(autoSeqNO, params);
            } else {
                mAc.hideLoadingDialog();
                BindMobileActivity.startBindMobileActivity(mAc, response, -1);
            }
        } else {
            if (mAc != null) {
                mAc.hideLoadingDialog();
                mAc.showToast(msg);
            }
        }
    }

    @Override
    public void onRspPayInfo(int seqNO, PPayInfoEntity entity, boolean success, String msg) {
        if (mAc != null) {
            mAc.hideLoadingDialog();
            if (success) {
                int amt = getAmt();
                // The sum is in yuan and is multiplied by 100 before being stored, so 50 becomes
                // 5000. The payment source uses type 2.
                amt = amt * 100;
                PaySrcEntity paySrcEntity = new PaySrcEntity();
                paySrcEntity.type = 2;
                paySrcEntity.amt = amt;
                PayController.getInstance().addPaySrcEntity(paySrcEntity);
                startWeChatPay(mAc, entity);
            } else {
                mAc.showToast(msg);
            }
        }
    }

    @Override
    public void onRspPlaceOrderInfo(int seqNO, PPlaceOrderEntity response, boolean success, String msg) {
    }

    @Override
    public void onRspPrePayOrderInfo(int seqNO, PPrePayInfoEntity entity, boolean success, String msg) {
        // The dialog is hidden before the follow-up pay-info request, so that request runs without
        // it.
        if (mAc != null) {
            mAc.hideLoadingDialog();
            if (success) {

                int payAutoSeqNO = SeqNoGen.getSeqNo();
                mPayPersenter.reqPayInfo(payAutoSeqNO, entity.payServiceOrderId, entity.signature, "1");
            } else {
                mAc.showToast(msg);
            }
        }

    }

    @Override
    public void onRspUpgradeAddOrderInfo(int seqNO, PAddOrderEntity entity, boolean success, String msg) {
    }

    @Override
    public void onVerifyIDCardInfo(int seqNO, List<PIDCardMatchResultEntity> entity, boolean success, String msg) {

    }

    @Override
    public void onRspRechargeUpgarde(int seq, PRechargeGradeEntity entity, boolean success, String mess) {

    }

    /**
     * Shape of one rechargeList element as getAmt parses it; only amountYuan enters the sum.
     */
    public class OrderInfo {
        public Integer amountYuan;
        public Long orderId;
    }
}
