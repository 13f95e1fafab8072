/*
 * Reads and writes the access and refresh tokens in their own private preferences file, fetched
 * from the application context on each call. Writes use apply(), so they reach memory at once and
 * disk later. A missing token reads as an empty string, which isLogin treats as logged out.
 */
package com.zenvotia.common.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;

/**
 * 登录token的存取，单独保存在"cache_token"中
 */
public class TokenManager {

    private static final String SP_NAME = "cache_token";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";

    private static final TokenManager instance = new TokenManager();

    public static TokenManager getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public String getRefreshToken() {
        return sp().getString(KEY_REFRESH_TOKEN, "");
    }

    public void saveToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public void saveRefreshToken(String refreshToken) {
        sp().edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    public void clearToken() {
        // Both keys are removed in one edit and one apply.
        sp().edit().remove(KEY_TOKEN).remove(KEY_REFRESH_TOKEN).apply();
    }

    /**
     * 有token即视为已登录
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }
}
