/*
 * Abstract web-page screen built on the common BaseActivity with a WebViewPresenter. It finds the
 * web view and progress bar, installs the chrome and page clients plus the subclass's JS bridge,
 * tags the user agent, and loads the intent's URL after syncing cookies. Pages call
 * WebViewBridge.mutualMethod with a JSON request that the presenter keeps as mutual; login-gated
 * requests go through the token provider or the login screen, whose outcomes arrive via
 * onActivityResult, isTokenExpired and the refresh callbacks. callJs answers the page through the
 * callback name in that request.
 */
package com.zenvotia.webview.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.zenvotia.common.base.BaseActivity;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.modular.business.TokenContract;
import com.zenvotia.common.modular.launcher.LoginLauncher;
import com.zenvotia.common.modular.provider.ProviderManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.webview.R;
import com.zenvotia.webview.model.CbFunc;
import com.zenvotia.webview.model.Mutual;
import com.zenvotia.webview.model.UserAgent;
import com.zenvotia.webview.model.UserAgentAll;
import com.zenvotia.webview.presenter.WebViewPresenter;
import com.zenvotia.webview.util.CookieUtils;
import com.zenvotia.webview.view.contract.IWebView;
import com.tencent.smtt.sdk.ValueCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含的webview的activity的封装
 */
public abstract class SdWebViewActivity extends BaseActivity<WebViewPresenter> implements TokenContract.View, IWebView {

    /**
     * Assigned in initData; most methods below dereference it without a check.
     */
    public SdTenCentX5WebView webView;
    public HProgressBarLoading scheduleProgressBar;


    @Override
    protected void initBeforeLayout() {
        super.initBeforeLayout();
        // Sets a translucent pixel format and hands this activity to the token provider before the
        // layout is built.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ProviderManager.getInstance().getTokenProvider().injectView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public WebViewPresenter getPresenter() {
        // Returns a new presenter on each call.
        return new WebViewPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        webView = findViewById(R.id.web_view);
        scheduleProgressBar = findViewById(R.id.schedule_progress);
        initWebView();
        webView.requestFocus();

    }

    /**
     * Last user agent built; stays empty until setTouchToCloseKeyboard builds one from a non-null
     * config.
     */
    public String getUserAgentStr = "";
    /**
     * 设置UA
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    protected void setTouchToCloseKeyboard() {
        super.setTouchToCloseKeyboard();
        UserAgent userAgentConfig = getUserAgentConfig();
        if (userAgentConfig != null) {
            String userAgentString = "";
            if (!StringUtils.isEmpty(webView.getSettings().getUserAgentString())) {
                userAgentString = webView.getSettings().getUserAgentString();
            }
            StringBuilder newUserAgent = new StringBuilder(userAgentString);
            // Result is the existing UA, then " zenvotia-", a JSON object holding type "native",
            // platform "android", appName and version, then "-#".
            newUserAgent.append(" zenvotia-");

            UserAgentAll userAgentAll = new UserAgentAll();
            userAgentAll.type = "native";
            userAgentAll.platform = "android";
            userAgentAll.appName = userAgentConfig.appName;
            JSONObject jsonObject;
            try {
                // The object goes through Gson first and then JSONObject so version can be added;
                // on a JSONException the UA is left unchanged.
                jsonObject = new JSONObject(JsonUtils.Gson2String(userAgentAll));
                jsonObject.put("version", PackageInfoUtils.getVersionName());
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            newUserAgent.append(jsonObject.toString());
            newUserAgent.append("-#");
            getUserAgentStr = newUserAgent.toString();
            webView.getSettings().setUserAgentString(newUserAgent.toString());
        }
    }

    protected abstract UserAgent getUserAgentConfig();

    public String getUserAgent() {
        return getUserAgentStr;
    }

    @Override
    protected void initLast() {
        super.initLast();
        // Nothing loads when the "key_web_view_url" extra is missing or empty.
        String url = getIntent().getStringExtra("key_web_view_url");
        if (!TextUtils.isEmpty(url)) {
            boolean loginNeedLogin = getIntent().getBooleanExtra("key_web_view_login", false);
            // A page flagged as needing login with no logged-in user launches the login screen
            // instead of loading.
            if (loginNeedLogin && !TokenManager.getInstance().isLogin()) {
                LoginLauncher.launcherLogin(this, 32768);
            } else {
                // Cookies from getCookieMap are synced before the load, so they are in place for
                // the first request.
                CookieUtils.syncWebCookie(presenter.setCookieMap(getCookieMap()));
                cookieAndLoad(url);
            }
        }
    }

    public Map<String, String> getCookieMap() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; cancel and login-failed results also call noneLogin,
        // which may back out of the page.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.jsDistribute(CbFunc.Common.ActionType.SUCCEED);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                presenter.jsDistribute(CbFunc.Common.ActionType.CANCEL);
                noneLogin();
            } else if (resultCode == Constant.ACTIVITY_RESULT_LOGIN_FAILED) {
                presenter.jsDistribute(CbFunc.Common.ActionType.FAILED);
                noneLogin();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The web view is detached from its parent before it is stopped, stripped of its JS
            // bridge, cleared and destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }
        webView.stopLoading();
        webView.removeJavascriptInterface("JSBridge");
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }

    protected void initWebView() {
        // Both clients share the progress bar; the file chooser comes from getFileChooser, which
        // is null by default.
        webView.setWebChromeClient(new SdWebChromeClient(scheduleProgressBar, getFileChooser()));
        webView.setWebViewClient(new SdWebViewClient(scheduleProgressBar));
        webView.addJavascriptInterface(getJsBridge(), getJsBridgeName());
    }

    protected SdTenCentX5WebView.IFileChooser getFileChooser() {
        return null;
    }

    public static class WebViewBridge {
        /**
         * A weak reference lets the activity be collected even while the page still holds this
         * bridge.
         */
        protected WeakReference<SdWebViewActivity> activityRef;

        public WebViewBridge(SdWebViewActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public final void mutualMethod(String params) {
            if (activityRef != null) {
                SdWebViewActivity context = activityRef.get();
                if (context != null) {
                    // Each call overwrites presenter.mutual, so callJs always answers the most
                    // recent request's callback.
                    context.presenter.mutual = JsonUtils.fromJson(params, Mutual.class);
                    if (context.presenter.mutual != null) {
                        context.presenter.optCustom(params);
                        //需要登录时：已登录则检查token是否过期，未登录则跳转登录；否则直接返回成功
                        if (context.presenter.mutual.common != null && context.presenter.mutual.common.needLogin) {
                            if (TokenManager.getInstance().isLogin()) {
                                ProviderManager.getInstance().getTokenProvider().isTokenExpired();
                            } else {
                                LoginLauncher.launcherLogin(context, 32768);
                            }
                        } else {
                            context.presenter.jsDistribute(CbFunc.Common.ActionType.SUCCEED);
                        }
                    }
                    // Runs even when parsing produced null.
                    onMutualReceived(context.presenter.mutual);
                }
            }
        }

        protected void onMutualReceived(Mutual mutual) {

        }
    }

    private void cookieAndLoad(String url) {
        Map<String, String> urlParams = addUrlParams();
        // Query parameters from addUrlParams are appended by the presenter; the default map is
        // null.
        url = presenter.appendUrlParams(url, urlParams);
        loadUrl(url);
    }

    public Map<String, String> addUrlParams() {
        return null;
    }

    protected void loadUrl(String url) {
        presenter.loadUrl(url);
    }

    public abstract String[] addCookieDomain();

    protected void addTitleBarView(View myTitleView) {
        // The layout must contain titlebar_container.
        FrameLayout container = findViewById(R.id.titlebar_container);
        container.addView(myTitleView);
    }

    //拦截url json的地方设置
    protected abstract String getJsBridgeName();

    protected abstract Object getJsBridge();

    protected void onPageLoaded(String url) {
    }

    protected void goBackOrFinish() {
        // Going back in the web view also drops the last entry of presenter.urlList, keeping it in
        // step with the history; e.g. a list of size 3 loses index 2. With no history left, the
        // screen finishes with RESULT_OK.
        if (webView.canGoBack()) {
            if (!CollectionUtil.isCollectionEmpty(presenter.urlList)) {
                int minusPosition = presenter.urlList.size() - 1;
                presenter.urlList.remove(minusPosition);
            }
            webView.goBack();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void refreshSucceed() {
        //刷新成功
        presenter.jsLogin(CbFunc.Common.ActionType.SUCCEED);
    }

    @Override
    public void refreshFailed() {
        //刷新失败
        goBackOrFinish();
    }

    /**
     * Expired and logged in refreshes the token; expired and logged out opens login; not expired
     * goes straight to refreshSucceed, which reports SUCCEED to the page.
     */
    @Override
    public void isTokenExpired(boolean isTokenExpired) {
        if (isTokenExpired) {
            if (TokenManager.getInstance().isLogin()) {
                ProviderManager.getInstance().getTokenProvider().refreshToken();
            } else {
                LoginLauncher.launcherLogin(this, 32768);
            }
        } else {
            refreshSucceed();
        }
    }

    private void noneLogin() {
        // Backs out only when urlList contains the value from presenter.jsLoginNew.
        if (!CollectionUtil.isCollectionEmpty(presenter.urlList)
                && presenter.urlList.contains(presenter.jsLoginNew())) {
            goBackOrFinish();
        }
    }

    /**
     * 调用js的方法
     *
     * @param func 内容
     */
    public void callJs(CbFunc func) {
        String cbFuncName = null;
        if (presenter.mutual != null && presenter.mutual.common != null) {
            cbFuncName = presenter.mutual.common.cbFuncName;
        }
        if (!TextUtils.isEmpty(cbFuncName)) {
            // Guards the call with "window.cb && ...". Example: cbFuncName "onResult" yields
            // "javascript: window.onResult && window.onResult({...})", so a page without that
            // function sees no call; an empty name sends nothing.
            String msg = "javascript: window." + cbFuncName + " && window." + cbFuncName + "(" + JsonUtils.Gson2String(func) + ")";
            webView.evaluateJavascript(msg, new ValueCallback<java.lang.String>() {
                @Override
                public void onReceiveValue(java.lang.String value) {
                    LogUtils.debug(className, "value: " + value);
                }
            });
        }
    }

    public void jsDisposeFinish() {

    }

    public void jsDisposeFinishWithResult(JSONObject object, String cbFuncName) {

    }

    public void jsOtherDispose() {
    }

    /**
     * 屏蔽系统字体缩放对字体大小影响
     */
    @Override
    public Resources getResources() {
        // Forces fontScale to 1 so system font size settings do not change text; e.g. a user scale
        // of 1.3 renders as 1.0. On API 17 and later the resources come from a configuration
        // context and scaledDensity is reset to density; older versions update the configuration
        // in place.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();

        if (res != null && config.fontScale != 1) {
            config.fontScale = 1;
            if (Build.VERSION.SDK_INT >= 17) {
                Context contextWrapper = createConfigurationContext(config);
                res = contextWrapper.getResources();
                dm.scaledDensity = dm.density * config.fontScale;
            } else {
                res.updateConfiguration(config, dm);
            }
        }
        return res;
    }
}
