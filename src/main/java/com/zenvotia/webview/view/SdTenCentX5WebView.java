/*
 * X5 web view that, when built from a layout, enables JavaScript and DOM storage with default
 * caching. It also defines the callback through which the page's file inputs are handed to the
 * host.
 */
package com.zenvotia.webview.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯X5内核的webview，X5 内核不可用时走系统 WebView
 */
public class SdTenCentX5WebView extends WebView {

    public SdTenCentX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        // js 桥需要开启 js
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 页面 input file 选择文件
     */
    public interface IFileChooser {
        /**
         * Older single-file entry point; the accept type and capture arrive as plain strings.
         */
        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

        /**
         * Newer multi-file entry point; the receiver is expected to deliver the chosen files
         * through uploadMsg.
         */
        void onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg,
                               WebChromeClient.FileChooserParams fileChooserParams);
    }
}
