/*
 * Subclasses ParamsInterceptor for OkHttp requests, but both overrides only delegate to the
 * parent, so requests are built and handled exactly as ParamsInterceptor does.
 */
package com.fendetor.api.interceptor;

import com.zenvotia.common.http.interceptor.ParamsInterceptor;

import java.util.Map;

import okhttp3.Request;

public class HzBaseInterceptor extends ParamsInterceptor {

    private final String TAG = getClass().getSimpleName();

    public HzBaseInterceptor() {
    }

    @Override
    protected Request buildRequest(Request request, Request.Builder builder, Map<String, String> params) {
        return super.buildRequest(request, builder, params);
    }

    @Override
    public Request handlerRequest(Request request) {
        return super.handlerRequest(request);
    }
}
