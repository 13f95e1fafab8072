/*
 * Chrome client that mirrors load progress on an HProgressBarLoading and hands file-input requests
 * to an IFileChooser, falling back to the X5 defaults when none is given.
 */
package com.zenvotia.webview.view;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 进度条和文件选择
 */
public class SdWebChromeClient extends WebChromeClient {

    private HProgressBarLoading progressBar;
    private SdTenCentX5WebView.IFileChooser fileChooser;

    public SdWebChromeClient(HProgressBarLoading progressBar, SdTenCentX5WebView.IFileChooser fileChooser) {
        this.progressBar = progressBar;
        this.fileChooser = fileChooser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // A null bar is allowed; progress is then ignored.
        if (progressBar == null) {
            return;
        }
        progressBar.setNormalProgress(newProgress);
        // 加载完隐藏，否则显示
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (fileChooser != null) {
            fileChooser.openFileChooser(uploadMsg, acceptType, capture);
        } else {
            super.openFileChooser(uploadMsg, acceptType, capture);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
        // Returning true tells the web view that the chooser was taken over, so the chooser then
        // owns uploadMsg.
        if (fileChooser == null) {
            return super.onShowFileChooser(webView, uploadMsg, fileChooserParams);
        }
        fileChooser.onShowFileChooser(webView, uploadMsg, fileChooserParams);
        return true;
    }
}
