/*
 * Web view client that shows the progress bar when a page starts, hides it when the page finishes,
 * and tells the hosting activity the loaded url.
 */
package com.zenvotia.webview.view;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 页面开始显示进度条，加载完隐藏并通知 SdWebViewActivity.onPageLoaded
 */
public class SdWebViewClient extends WebViewClient {

    private HProgressBarLoading progressBar;

    public SdWebViewClient(HProgressBarLoading progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        // Only when the web view's context is the activity itself; a wrapped context skips
        // onPageLoaded.
        if (view.getContext() instanceof SdWebViewActivity) {
            ((SdWebViewActivity) view.getContext()).onPageLoaded(url);
        }
    }
}
