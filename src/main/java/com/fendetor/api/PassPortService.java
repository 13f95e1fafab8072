/*
 * Declares the account endpoints: fetching user info, adding or updating app info, and
 * registration that returns a token entity. All three are form-encoded POSTs.
 */
package com.fendetor.api;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.http.rsp.PJyUInfoEntity;
import com.fendetor.http.rsp.PUserInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PassPortService {
    @FormUrlEncoded
    @POST("/api/account/v2/userInfo")
    Observable<ResEntity<PUserInfoEntity>> getUserInfo(@FieldMap HashMap<String, String>params);
    /**
     * The raw ResEntity means the payload type is unspecified, so callers can rely only on its
     * code and message.
     */
    @FormUrlEncoded
    @POST("/api/account/v2/add-or-update-app-info")
    Observable<ResEntity> updateMyInfo(@FieldMap HashMap<String, String>params);
    @FormUrlEncoded
    @POST("/api/account/v2/regWithJy")
    Observable<ResEntity<PJyUInfoEntity>> getTokeyByJYInfo(@FieldMap HashMap<String, String>params);
}
