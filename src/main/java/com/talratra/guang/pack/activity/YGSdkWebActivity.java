package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.web.view.BaseWebView;

import unnamed.AppBootstrap;
import unnamed.SdkJsBridge;
import unnamed.StringDecoder;
import unnamed.WebViewHelper;

/**
 * The SDK's web page screen (SdkWebHandler opens it): a web view with the JS bridge (SdkJsBridge) that loads
 * the URL it is given and hands app links (schemes other than http/https) to WebViewHelper.
 */
public class YGSdkWebActivity extends Activity {

    /** The page to load (under the extra name SdkWebHandler puts it: a hidden string). */
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The page title (likewise). */
    public static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private BaseWebView webView;
    private SdkJsBridge jsBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView = new BaseWebView(this);
        WebViewHelper.setupWebView(this, webView, AppBootstrap.isDebugMode());
        jsBridge = new SdkJsBridge(this);
        webView.addJavascriptObject(jsBridge, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewHelper.handleUrl(YGSdkWebActivity.this, url);
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (jsBridge != null) {
            jsBridge.destroy();
        }
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        super.onDestroy();
    }
}
