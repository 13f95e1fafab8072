/*
 * Retrofit interface with one POST that sends a list of BaseNo as the request body and emits the
 * Integer reply.
 */
package com.zenvotia.report.api;

import com.zenvotia.report.bean.no.BaseNo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 上报接口：一批事件以 json 数组提交，返回 1 表示接收成功
 */
public interface ReportService {
    @POST("/api/report/v2/collect")
    Observable<Integer> report(@Body List<BaseNo> list);
}
