/*
 * Builds a Retrofit service for a base URL. Each call creates a fresh OkHttpClient with the given
 * interceptors. Responses are converted by the supplied factory or by Gson, and calls are adapted
 * to RxJava 2 types such as the Observable that RxTask consumes.
 */
package com.zenvotia.common.http.base;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建retrofit接口服务
 */
public class BaseRetro {

    public static <T> T createService(String host, Class<T> service, Interceptor... interceptors) {
        return createService(host, service, null, interceptors);
    }

    /**
     * @param factory 数据转换，为null时用Gson
     */
    public static <T> T createService(String host, Class<T> service, Converter.Factory factory, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // A null array or null entries are skipped; interceptors are added in array order, which
        // is the order OkHttp runs them.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    client.addInterceptor(interceptor);
                }
            }
        }
        return new Retrofit.Builder()
                // 设置了系统属性 mutual.api.url 时，所有 host 都改用该地址（路径不变）
                .baseUrl(System.getProperty("mutual.api.url", host))
                .client(client.build())
                .addConverterFactory(factory != null ? factory : GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
