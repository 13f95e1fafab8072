/*
 * Static helpers that write cookies into the shared WebView CookieManager. syncWebCookie walks a
 * map from domain to name/value pairs and calls setDomainCookie for each non-empty domain.
 * setDomainCookie sets each pair as a "name=value" cookie for that URL and then persists the
 * store. destroyWebCookie removes every cookie, and isMapEmpty treats null like an empty map.
 */
package com.zenvotia.paylib.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.Map;

/**
 //        webview设置cookie
 //        context可以为null*/
public class CookieUtil {

    /**
     * 私有化构造方法
     */
    private CookieUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 设置多个domain的Cookie
     * @param context
     * @param map Map<domain, Map<cookie名, cookie值>>
     */

    public static void syncWebCookie(Context context, Map<String, Map<String, String>> map) {

        if (isMapEmpty(map)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
            // Entries with a null or empty domain key are skipped; a null inner map is handled
            // inside setDomainCookie.
            if (!TextUtils.isEmpty(entry.getKey())) {
                setDomainCookie(context, entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 设置Cookie
     * @param context
     * @param map Map<cookie名, cookie值>
     */

    public static void setDomainCookie(Context context, String url, Map<String, String> map) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!isMapEmpty(map)) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Pairs whose name or value is null or empty are dropped: for example, {a=1, b=""}
                // sets only "a=1".
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
                }
            }
        }
        // Before API 21, cookies are synced through CookieSyncManager, which needs a context, so a
        // null context skips persistence there. From API 21 on, flush writes them.
        if (Build.VERSION.SDK_INT < 21) {
            if (null != context) {
                CookieSyncManager.createInstance(context).sync();
            }
        } else {
            cookieManager.flush();
        }
    }

//        删除Cookie
    public static void destroyWebCookie() {
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 判空
     *
     * @param map
     * @return
     */
    public static boolean isMapEmpty(Map map) {
        return null == map || map.isEmpty();
    }

}
