/*
 * Declares the message endpoints: unread count, mark-all-read and list. All three are form-encoded
 * POSTs built from the same kind of parameter map.
 */
package com.fendetor.api;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.http.rsp.PMsgEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MsgService {
    /**
     * The count comes back as an Integer payload rather than a list, so it can be fetched without
     * loading the messages themselves.
     */
    @FormUrlEncoded
    @POST("/api/msg/app-push/get-count")
    Observable<ResEntity<Integer>> reqMsgCount(@FieldMap HashMap<String,String> queryParamsMap);
    @FormUrlEncoded
    @POST("/api/msg/app-push/make-all-read")
    Observable<ResEntity<Object>> reqReadMsgList(@FieldMap HashMap<String,String> queryParamsMap);
    @FormUrlEncoded
    @POST("/api/msg/app-push/get-list")
    Observable<ResEntity<PMsgEntity>> reqMsgList(@FieldMap HashMap<String,String> queryParamsMap);
}
