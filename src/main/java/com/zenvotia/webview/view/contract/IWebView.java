package com.zenvotia.webview.view.contract;

import com.zenvotia.webview.model.CbFunc;

import org.json.JSONObject;

/**
 * WebViewPresenter 回调的页面方法
 */
public interface IWebView {

    /**
     * 需要种 cookie 的域名
     */
    String[] addCookieDomain();

    /**
     * 回调 js
     */
    void callJs(CbFunc func);

    /**
     * js 要求关闭页面
     */
    void jsDisposeFinish();

    /**
     * js 要求带结果关闭页面
     */
    void jsDisposeFinishWithResult(JSONObject object, String cbFuncName);

    /**
     * 其它 method，交给子类
     */
    void jsOtherDispose();
}
