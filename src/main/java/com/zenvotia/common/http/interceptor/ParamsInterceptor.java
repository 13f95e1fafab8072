/*
 * OkHttp interceptor that adds the stored access token as an AuthorizationV2 parameter to each
 * outgoing request when a token is saved. handlerRequest reads the token for every request, so a
 * token saved or cleared through TokenManager applies to the next call. buildRequest then decides
 * where the parameter goes.
 */
package com.zenvotia.common.http.interceptor;

import android.text.TextUtils;

import com.zenvotia.common.common.TokenManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器：已登录时给请求加上AuthorizationV2参数
 */
public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(handlerRequest(chain.request()));
    }

    public Request handlerRequest(Request request) {
        Map<String, String> params = new HashMap<>();
        String token = TokenManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("AuthorizationV2", token);
        }
        return buildRequest(request, request.newBuilder(), params);
    }

    /**
     * 表单请求加在表单里，其它请求加在url参数里
     */
    protected Request buildRequest(Request request, Request.Builder builder, Map<String, String> params) {
        // With no token, the original request passes through unchanged.
        if (params == null || params.isEmpty()) {
            return request;
        }
        // A form body is rebuilt: existing pairs are copied already encoded so they are not
        // encoded twice, and new pairs are encoded by add. Example: a=1 becomes
        // a=1&AuthorizationV2=<token>.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < body.size(); i++) {
                form.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return builder.method(request.method(), form.build()).build();
        }
        // Any other request, including JSON bodies and GETs, keeps its body and gets the pair in
        // the query string instead.
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.url(url.build()).build();
    }
}
