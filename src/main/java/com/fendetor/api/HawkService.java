/*
 * Declares the one experiment-query endpoint, a form-encoded POST returning a PHawkEntity inside
 * ResEntity.
 */
package com.fendetor.api;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.http.rsp.PHawkEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HawkService {
    @FormUrlEncoded
    @POST("/api/hawkeye/experiment/query")
    Observable<ResEntity<PHawkEntity>> hawkEyeInfo(@FieldMap HashMap<String,String> map);
}
