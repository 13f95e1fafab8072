/*
 * Declares the payment endpoints on the pay host: ordinary pay info, signing-based pay and
 * post-signing apply info.
 */
package com.fendetor.api;

import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.http.rsp.PPayInfoObjEntity;
import com.fendetor.pay.entity.SignEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {
    /**
     * Matches the pay host in MutualRetro, but getPayService passes its own literal, so the two
     * must be kept in step by hand.
     */
    String HOST = "https://pay.mutual.example";
    @FormUrlEncoded
    @POST("/api/pay/pay-info")
    Observable<ResEntity<PayInfoEntity>> normalPay(@FieldMap HashMap<String, String>params);

    /**
     * Shares its path with normalPay above; only the declared payload type differs, so one
     * response is parsed two ways.
     */
    @FormUrlEncoded
    @POST("/api/pay/pay-info")
    Observable<ResEntity<PPayInfoObjEntity>> reqPayInfo(@FieldMap HashMap<String, String>params);

    @FormUrlEncoded
    @POST("/api/pay/entrust/apply-info")
    Observable<ResEntity<SignEntity>>afterSignPay(@FieldMap HashMap<String, String>params);

    @FormUrlEncoded
    @POST("/api/pay/entrust/pay-info")
    Observable<ResEntity<PayInfoEntity>> singingPay(@FieldMap HashMap<String, String>params);
}
