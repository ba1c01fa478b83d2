/*
 * Shows one web page whose address arrives as an Intent extra, with JavaScript enabled.
 * createIntent writes that extra under the key that init reads back. init uses webView, so it
 * depends on findViews having set it first.
 */
package com.sellevan.xingcheng.presentation.ui.main.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;

/**
 * 网页
 */
public class SimpleWebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";

    private WebView webView;

    public static Intent createIntent(Context context, String url) {
        Intent i = new Intent(context, SimpleWebViewActivity.class);
        i.putExtra(EXTRA_URL, url);
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        webView = $(R.id.web_view);
    }

    @Override
    protected void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
