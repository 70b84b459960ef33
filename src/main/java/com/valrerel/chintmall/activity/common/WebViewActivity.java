/*
 * Sets a fixed title, wires the back view to finish, and loads the url extra once into a WebView
 * with JavaScript turned on.
 */
package com.valrerel.chintmall.activity.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;

/**
 * Shows the web page given by the "url" extra; links open inside the same view.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set to the same fixed text whatever page the url opens.
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.title)).setText("品牌介绍");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Back, on the toolbar or the device, closes the screen rather than going back a page.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
