/*
 * Hosts a payment web page in a WebView, turns the page's bridge calls into Alipay or WeChat
 * payments, and returns the outcome to the launching activity. The intent bundle supplies the URL,
 * title, cookies and user agent, and these are applied before the page loads. The page calls
 * JSBridge.mutualMethod, which hands the method name and its parameters to the presenter. An
 * Alipay result comes back through PayHandler, and a result posted as a PayEvent comes back
 * through onPayResult. Both end in onResType, where a success is first checked by calling back
 * into the page and waiting for its appPayQueryRS answer before the activity finishes.
 */
package com.zenvotia.paylib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvotia.paylib.base.BActivity;
import com.zenvotia.paylib.entity.PayEvent;
import com.zenvotia.paylib.entity.PayResult;
import com.zenvotia.paylib.entity.SerializableMap;
import com.zenvotia.paylib.utils.StringFUtil;
import com.zenvotia.paylib.view.HProgressBarLoading;
import com.zenvotia.paylib.view.PayWebChromeClient;
import com.zenvotia.paylib.view.SdToast;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayWebActivity extends BActivity<PayWebPresenter> implements PayWebContract.View {

    /**
     * Keys of the launch bundle read in getBundle; the cookie domain key holds a String array and
     * the cookie map key holds a SerializableMap.
     */
    public static final String KEY_JUMP_URL = "key_jump_url";
    public static final String KEY_COOKIE_DOMAIN = "key_cookie_Domain";
    public static final String KEY_COOKIE_MAP = "key_cookie_map";
    public static final String KEY_UA = "key_ua";
    public static final String KEY_TITLE = "key_title";
    public static final String WEBVIEW_CACHE_DIR = "/webviewCache";
    public static final String APP_CACAHE_DIR = "/webcache";
    public static final String BUNDLE = "bundle";
    public static final String BRIDGE_NAME = "JSBridge";
    /**
     * Passed to the page's callback in callJs; the page answers through appPayQueryRS with
     * PAY_SUCC_QUERY_SUCC or PAY_SUCC_QUERY_FAIL, which onQueryRS compares against.
     */
    public static final String PAY_SUCC_QUERY = "1";
    public static final String PAY_SUCC_QUERY_SUCC = "2";
    public static final String PAY_SUCC_QUERY_FAIL = "3";

    private static final int SDK_PAY_FLAG = 1;

    private String mTitle;
    private View mIvBack;
    private TextView mTvTitle;
    private String mJumpUrl;
    public WebView webView;
    public HProgressBarLoading scheduleProgressBar;
    /**
     * Time of the last accepted launch, shared by all callers so that rapid repeated taps start
     * the page only once.
     */
    public static long inSaveActTime;
    /**
     * The live instance, so that finishWeb can close it from static code; onDestroy clears it only
     * while it still points at this instance.
     */
    public static Activity mActivity;
    /**
     * Created with the activity on the main thread, so it delivers the Alipay result back to that
     * thread.
     */
    PayHandler payHandler = new PayHandler(this);

    public static void startActivityForResult(Activity activity, Bundle bundle, int requestCode) {//处于缓冲状态不允许点击
        // A call within 1000 ms of the last accepted launch is dropped. For example, a call 400 ms
        // after it returns without starting anything, and the timestamp is not refreshed.
        if (System.currentTimeMillis() - inSaveActTime < 1000) {
            return;
        }

        inSaveActTime = System.currentTimeMillis();
        Intent intent = new Intent(activity, PayWebActivity.class);
        intent.putExtra(BUNDLE, bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public PayWebPresenter getPresenter() {
        return new PayWebPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // Order matters here: the chrome client is attached, and the cookies and user agent from
        // the bundle are applied, before initData loads the URL, so the first request carries
        // them.
        initClient();
        getBundle();
        initData();
    }

    private void initData() {
        presenter.loadUrl(mJumpUrl);
    }

    private void getBundle() {
        Intent intent = getIntent();

        Bundle bundle = intent.getBundleExtra(PayWebActivity.BUNDLE);
        if (bundle == null) {
            return;
        }

        // An empty URL closes the page with a toast and skips the title, cookie and user agent
        // setup.
        mJumpUrl = bundle.getString(KEY_JUMP_URL);

        if (StringFUtil.isEmpty(mJumpUrl)){
            Toast.makeText(this, "跳转链接不能为空", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        mTitle = bundle.getString(KEY_TITLE);
        if (mTvTitle != null) {
            mTvTitle.setText(mTitle);
        }

        //前置设置cookie
        String[] cookieDomain = bundle.getStringArray(KEY_COOKIE_DOMAIN);
        SerializableMap serializableMap = (SerializableMap) bundle.getSerializable(KEY_COOKIE_MAP);
        if (serializableMap != null) {
            Map<String, String> cookieMap = serializableMap.getMap();
            // Cookies are applied only when the map has entries; the presenter also skips them
            // when no domain array was given.
            if (cookieMap != null && !cookieMap.isEmpty()  && presenter != null) {
                presenter.setCookieMap(cookieDomain, cookieMap);
            }
        }
        //前置设置ua
        String ua = bundle.getString(KEY_UA);
        setUA(ua);
    }

    private void initClient() {
        webView.setWebChromeClient(new PayWebChromeClient(scheduleProgressBar));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    protected void initView() {
        initWebSettings();
        scheduleProgressBar = (HProgressBarLoading) findViewById(R.id.schedule_progress);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        mTvVerify = findViewById(R.id.tv_verify);
    }

    private void initWebSettings() {
        webView = (WebView) findViewById(R.id.web_view);
        if (webView == null) {
            finish();
        }

        webView.setSaveEnabled(false);
        // 滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();

        // The web database and app cache files live under the app's internal files directory.
        settings.setDatabasePath(getFilesDir().getAbsolutePath() + WEBVIEW_CACHE_DIR);
        settings.setDatabaseEnabled(true);

        //缓存机制
        settings.setAppCachePath(getFilesDir().getAbsolutePath() + APP_CACAHE_DIR);
        settings.setAppCacheEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //网络缓存机制
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // setMixedContentMode exists from API 21, so older devices keep their default mixed
        // content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This switch is static and applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);

        // JavaScript must be on for the page to reach the JSBridge interface added in initData2.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    @Override
    protected void initData2() {
        // Lets onPayResult receive PayEvent posts; the registration is undone in onDestroy.
        EventBus.getDefault().register(this);

        // The page reaches this object as window.JSBridge and calls mutualMethod with a JSON
        // string.
        webView.addJavascriptInterface(new PayWebViewBridge(this), BRIDGE_NAME);
    }

    /**
     * 设置UA
     */
    private void setUA(String ua) {
        if (StringFUtil.isEmpty(ua)){
            return;
        }

        // The suffix is appended with no separator, so a value like " custom" must carry its own
        // leading space. When the current string is empty, the suffix becomes the whole user
        // agent.
        String userAgent = "";
        if (!StringFUtil.isEmpty(webView.getSettings().getUserAgentString())) {
            userAgent = webView.getSettings().getUserAgentString();
        }

        StringBuilder builder = new StringBuilder(userAgent);
        builder.append(ua);
        webView.getSettings().setUserAgentString(builder.toString());
    }

    public void runAliPay(final String orderString) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is posted to payHandler instead of being handled here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayWebActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);

                Message msg = Message.obtain();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    static class PayHandler extends Handler {

        WeakReference<PayWebActivity> activityRef;

        public PayHandler(PayWebActivity activity) {
            activityRef = new WeakReference<PayWebActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PayWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        activity.onResType(1, 1);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        activity.onResType(3, 1);
                    } else {
                        activity.onResType(2, 1);
                    }
                    break;
                }
            }
        }
    }


    /**
     * 封装通用的js方法
     */
    public class WebViewBridge {
        protected WeakReference<PayWebActivity> activityRef;

        public WebViewBridge(PayWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Expects JSON such as {"common":{"cbFuncName":"f"},"method":"aliPay","custom":{...}}. The
         * callback name is saved even when method or custom is missing, and malformed JSON is
         * caught and only printed.
         */
        @JavascriptInterface
        public void mutualMethod(String paramJson) {
            try {
                if (activityRef == null) {
                    return;
                }

                PayWebActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(paramJson);
                //处理cbfName
                JSONObject commonObject = jsonObject.optJSONObject("common");
                if (commonObject != null) {
                    String cbFName = commonObject.optString("cbFuncName");
                    if (!StringFUtil.isEmpty(cbFName)) {
                        activity.presenter.cbFuncName = cbFName;
                    }
                }

                String method = jsonObject.optString("method");

                JSONObject customObject = jsonObject.optJSONObject("custom");

                if (StringFUtil.isEmpty(method) || customObject == null) {
                    return;
                }

                activity.presenter.jsDistribute(method, customObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public class PayWebViewBridge extends WebViewBridge {

        public PayWebViewBridge(PayWebActivity activity) {
            super(activity);
        }

        @Override
        @JavascriptInterface
        public void mutualMethod(String paramJson) {
            super.mutualMethod(paramJson);
        }

    }

    /**
     * A success (resType 1) does not finish yet; callJs asks the page to verify it first. Every
     * other code is returned at once as res_type and pay_type extras with RESULT_OK, so callers
     * read the outcome from the extras.
     */
    public void onResType(int resType, int payType) {
        if (resType == 1) {
            callJs(resType, payType);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("res_type", resType);
        intent.putExtra("pay_type", payType);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Remembered by callJs so that onQueryRS can report the original codes after the page answers.
     */
    private int mSuccResType;
    private int mSuccPayType;
    /**
     * Count of verification retries; onQueryRS allows one retry.
     */
    public int queryTimes;
    private TextView mTvVerify;

    /**
     * Reached from onQueryRS once the page confirms the payment; it returns the remembered codes
     * with RESULT_OK.
     */
    public void onResTypeForSucc(int resType, int payType) {
        SdToast.showNormal(this, "校验成功");

        Intent intent = new Intent();
        intent.putExtra("res_type", resType);
        intent.putExtra("pay_type", payType);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onQueryRS(String rs) {
        // Trace: the first "3" raises queryTimes to 1 and repeats the callback after 3000 ms. A
        // second "3", or any other value including an empty one, ends with resType 4.
        if (PAY_SUCC_QUERY_SUCC.equals(rs)) {
            onResTypeForSucc(mSuccResType, mSuccPayType);
        } else if (PAY_SUCC_QUERY_FAIL.equals(rs) && queryTimes < 1) {
            queryTimes++;
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callJs(mSuccResType, mSuccPayType);
                }
            }, 3000);
        } else {
            onResType(4, mSuccPayType);
        }
    }

    public void callJs(int resType, int payType) {
        String cbFName;
        if (presenter != null) {
            cbFName = presenter.cbFuncName;
        } else {
            cbFName = null;
        }
        // Without a callback name set by the page there is no way to verify, so the result is
        // reported as resType 4.
        if (!TextUtils.isEmpty(cbFName)) {
            // The verify view is shown once and consumes all touches, which blocks the page while
            // verification runs.
            if (mTvVerify != null && mTvVerify.getVisibility() == View.GONE) {
                mTvVerify.setVisibility(View.VISIBLE);
                mTvVerify.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;  //拦截单击事件
                    }
                });
            }
            mSuccResType = resType;
            mSuccPayType = payType;
            // For callback name payCb, this runs javascript: window.payCb && window.payCb(1). The
            // guard skips the call when the function is undefined, and the return value is ignored
            // because the answer comes back through appPayQueryRS.
            webView.evaluateJavascript("javascript: window." + cbFName + " && window." + cbFName + "(" + PAY_SUCC_QUERY + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        } else {
            onResType(4, payType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Clears the static reference only if a newer instance has not replaced it.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayEvent event) {
        onResType(event.getType(), 2);
    }

    /**
     * Closes the current instance from code that holds no reference to it; it does nothing if no
     * instance is live or that instance is already finishing.
     */
    public static void finishWeb() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

}
