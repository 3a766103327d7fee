package com.lanriza.clean.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

/**
 * Shows the page of extra "key_url" under the title of extra "key_title" (policies and terms).
 */
public class WebViewActivity extends ToolBarActivity {

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getIntent().getStringExtra(KEY_TITLE));
    }

    @Override
    public void initData() {
        WebView webView = findViewById(R.id.webView);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
