/*
 * Opens the URL passed in the launching intent inside a WebView.
 */
package com.pellaria.webviews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.pellaria.R;

/**
 * The in-app browser: loads the "URL" extra, and MyBrowser keeps the links it follows inside.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webView);
        // The client is set before loadUrl, so the first page load also goes through MyBrowser.
        webView.setWebViewClient(new MyBrowser());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
