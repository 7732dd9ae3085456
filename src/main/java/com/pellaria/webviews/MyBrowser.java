/*
 * WebView client that keeps every URL navigation inside the WebView by returning false.
 */
package com.pellaria.webviews;

import android.webkit.WebView;
import android.webkit.WebViewClient;

  public class MyBrowser extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        return false;

    }

}
