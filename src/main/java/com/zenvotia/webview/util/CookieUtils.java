/*
 * Writes and clears web view cookies through the X5 CookieManager singleton, flushing after each
 * change.
 */
package com.zenvotia.webview.util;

import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;

import java.util.Map;

/**
 * X5 webview 的 cookie，X5 内核不在时由系统 CookieManager 处理
 */
public class CookieUtils {

    /**
     * Static helpers only; construction always throws.
     */
    private CookieUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 设置多个domain的Cookie
     *
     * @param map Map<domain, Map<cookie名, cookie值>>
     */
    public static void syncWebCookie(Map<String, Map<String, String>> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // Acceptance is turned on before any cookie is written.
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
            // Entries with an empty domain or a null cookie map are skipped. For example, {"":
            // {...}, "a.com": {token=t, refreshToken=null}} writes only token=t for a.com, so a
            // logged-out null token is never written.
            if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            for (Map.Entry<String, String> cookie : entry.getValue().entrySet()) {
                // 名或值为空的跳过，按 "名=值" 设置
                if (!TextUtils.isEmpty(cookie.getKey()) && !TextUtils.isEmpty(cookie.getValue())) {
                    cookieManager.setCookie(entry.getKey(), cookie.getKey() + "=" + cookie.getValue());
                }
            }
        }
        cookieManager.flush();
    }

    /**
     * 删除所有 Cookie
     */
    public static void destroyWebCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.flush();
    }
}
