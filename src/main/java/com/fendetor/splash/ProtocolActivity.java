/*
 * Shows a web page in a WebView under a title bar. startActivy puts the url and title into the
 * intent. initData reads them, closes with a toast when the url is empty, then configures and
 * loads the WebView. It keeps links inside the WebView, cancels on certificate errors, hides the
 * progress bar when loading completes, and then builds the title bar with a back button.
 */
package com.fendetor.splash;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.common.base.BaseActivity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.StringUtils;
import com.fendetor.rock.R;
import com.util.SdToast;

public class ProtocolActivity extends BaseActivity {
    /**
     * Both extras are written in startActivy and read in initData under these keys, so the two
     * must stay in step.
     */
    private static String KEY_URL = "url";
    private static String KEY_TITLE = "title";

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private View mTitleBarView;
    private TextView mMTvTitle;

    public static void startActivy(Context context,String url,String title){
        Intent intent = new Intent(context,ProtocolActivity.class);
        intent.putExtra(KEY_URL,url);
        intent.putExtra(KEY_TITLE,title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 向标题栏TitleBar布局中添加viewAdd
     * @param viewAdd 添加的布局View
     */
    protected void addTitleBarView(View viewAdd) {
        //向标题栏添加viewAdd
        FrameLayout flParent = (FrameLayout) findViewById(R.id.titlebar_container);
        // The cast needs titlebar_container to be a FrameLayout in the layout; without that id,
        // findViewById returns null and addView throws.
        flParent.addView(viewAdd);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // With no intent nothing is loaded and the title bar is never built.
        if(intent == null){
            return;
        }
        String url = intent.getStringExtra(KEY_URL);

        if(StringUtils.isEmpty(url)){
            SdToast.showNormal("\u8df3\u8f6c\u94fe\u63a5\u4e3a\u7a7a");
            finish();
            return;
        }
        // JavaScript and DOM storage are turned on for pages that use them; wide viewport with
        // overview mode fits the page to the screen width.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // rather than handing it to another app.
                webView.loadUrl(url);//在继续加载
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误一律不继续加载
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != mProgressBar) {
                    mProgressBar.setProgress(newProgress);
                    // The bar is hidden at 100 and nothing here makes it visible again, so later
                    // page loads show no progress.
                    if (newProgress == 100) {
                        ProtocolActivity.this.mProgressBar.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Runs after the load starts; a null or empty title still gets the bar and the back
        // button.
        setupTitleBar(intent.getStringExtra(KEY_TITLE));

    }

    protected void setupTitleBar(String title) {
        // Inflated without a parent and then added by addTitleBarView; the title and back views
        // come from the common library's ids.
        mTitleBarView = LayoutInflater.from(this).inflate(R.layout.mutual_title_layout, null);
        addTitleBarView(mTitleBarView);
        mMTvTitle = (TextView) mTitleBarView.findViewById(com.zenvotia.common.R.id.tv_title);
        mMTvTitle.setGravity(Gravity.CENTER);
        ImageView ivBack = (ImageView) mTitleBarView.findViewById(com.zenvotia.common.R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());

        // With no title the text keeps whatever the layout sets, but the back button is already
        // active.
        if(TextUtils.isEmpty(title)){
            return;
        }
        mMTvTitle.setText(title);
    }
}
