/*
 * Drives the web page for SdWebViewActivity. loadUrl records each address before loading it, and
 * setCookieMap builds per-domain cookies for CookieUtils.syncWebCookie to write. JavaScript calls
 * land in the shared mutual field, with optCustom refilling its custom part from the raw JSON.
 * jsDistribute reads mutual to answer the page through callJs and then picks the activity handler.
 * Each public method that touches the view returns early when getView() is null, and jsDistribute
 * and jsLogin post their work to the UI thread.
 */
package com.zenvotia.webview.presenter;

import android.text.TextUtils;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.webview.model.CbFunc;
import com.zenvotia.webview.model.Mutual;
import com.zenvotia.webview.util.CookieUtils;
import com.zenvotia.webview.view.SdWebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * web页的加载、cookie 和 js 交互分发
 */
public class WebViewPresenter extends BasePresenter<SdWebViewActivity> {

    /**
     * Method names are matched with equals against mutual.method; any other name goes to
     * jsOtherDispose.
     */
    private static final String METHOD_LOGIN = "login";
    private static final String METHOD_FINISH = "finish";
    private static final String METHOD_FINISH_WITH_RESULT = "finishWithResult";

    /**
     * 最近一次 js 交互
     */
    public Mutual mutual;

    /**
     * 已加载的 url，回退时移除最后一个
     */
    public List<String> urlList = new ArrayList<>();

    public void loadUrl(String url) {
        if (getView() == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Recorded before loading, so urlList keeps the order in which pages were asked for; an
        // empty url or a detached view is dropped without being recorded.
        urlList.add(url);
        getView().webView.loadUrl(url);
    }

    /**
     * 每个 cookie 域名对应同一份 cookie：登录 token 加上页面自己的 cookie（未登录时 token 为空，不种）
     *
     * @return Map<domain, Map<cookie名, cookie值>>
     */
    public Map<String, Map<String, String>> setCookieMap(Map<String, String> cookieMap) {
        Map<String, Map<String, String>> domainCookies = new HashMap<>();
        // With no view or no domains the result is an empty map, which syncWebCookie ignores.
        String[] domains = getView() == null ? null : getView().addCookieDomain();
        if (domains == null) {
            return domainCookies;
        }
        // One map is shared by every domain entry, so changing it later changes all domains at
        // once. Page cookies are put after the tokens and win on a clash: a page cookie named
        // token replaces the login token.
        Map<String, String> cookies = new HashMap<>();
        cookies.put("token", TokenManager.getInstance().getToken());
        cookies.put("refreshToken", TokenManager.getInstance().getRefreshToken());
        if (cookieMap != null) {
            cookies.putAll(cookieMap);
        }
        for (String domain : domains) {
            domainCookies.put(domain, cookies);
        }
        return domainCookies;
    }

    /**
     * url 后拼参数，如 a.html + {k=v} 得 a.html?k=v
     */
    public String appendUrlParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // Trace: a.html?x=1 with {k="v b"} gives a.html?x=1&k=v+b. The first separator is & when a
        // query already exists, and values are form-encoded, so the space becomes +.
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(separator).append(entry.getKey()).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return builder.toString();
    }

    private String encode(String value) {
        // A null value becomes an empty parameter, as in k=.
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * gson 解不出 JSONObject，custom 用 org.json 重新取
     */
    public void optCustom(String params) {
        try {
            // A missing or non-object custom yields null, and malformed JSON also sets custom to
            // null rather than keeping the previous value.
            mutual.custom = new JSONObject(params).optJSONObject("custom");
        } catch (JSONException e) {
            mutual.custom = null;
        }
    }

    /**
     * 按 method 分发：login 走登录回调，其余先回调 js 结果，成功时再交给页面处理
     */
    public void jsDistribute(final CbFunc.Common.ActionType actionType) {
        final SdWebViewActivity view = getView();
        // Snapshot of mutual taken now, so a later js call that replaces the field doesn't change
        // this dispatch.
        final Mutual current = mutual;
        if (current == null || view == null) {
            return;
        }
        // js 桥在子线程调用，切回主线程
        view.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (METHOD_LOGIN.equals(current.method)) {
                    jsLogin(actionType);
                    return;
                }
                callBack(view, actionType);
                // Failed or cancelled actions stop after answering the page; only success reaches
                // the activity handlers.
                if (actionType != CbFunc.Common.ActionType.SUCCEED) {
                    return;
                }
                if (METHOD_FINISH.equals(current.method)) {
                    view.jsDisposeFinish();
                } else if (METHOD_FINISH_WITH_RESULT.equals(current.method)) {
                    // Without common, the callback name passed on is null.
                    view.jsDisposeFinishWithResult(current.custom, current.common == null ? null : current.common.cbFuncName);
                } else {
                    view.jsOtherDispose();
                }
            }
        });
    }

    /**
     * 登录结果回调 js，成功且 custom 带 url 时打开该页
     */
    public void jsLogin(final CbFunc.Common.ActionType actionType) {
        final SdWebViewActivity view = getView();
        if (view == null) {
            return;
        }
        view.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack(view, actionType);
                String url = jsLoginNew();
                if (actionType == CbFunc.Common.ActionType.SUCCEED && !TextUtils.isEmpty(url)) {
                    // 登录后 token 已变，先重种 cookie 再打开
                    CookieUtils.syncWebCookie(setCookieMap(view.getCookieMap()));
                    loadUrl(url);
                }
            }
        });
    }

    /**
     * 登录后要打开的页面：custom 里的 url，没有时为 null
     */
    public String jsLoginNew() {
        if (mutual == null || mutual.custom == null) {
            return null;
        }
        return mutual.custom.optString(Mutual.KEY_URL, null);
    }

    private void callBack(SdWebViewActivity view, CbFunc.Common.ActionType actionType) {
        CbFunc func = new CbFunc();
        func.common = new CbFunc.Common();
        func.common.actionType = actionType.code;
        view.callJs(func);
    }
}
