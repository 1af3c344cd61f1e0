/*
 * Opens a URL in a full-screen WebView with JavaScript and DOM storage on. The URL and a type flag
 * travel as intent extras set by start.
 */
package net.fenrelix.luckycalendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page. Type 1 hides the title bar.
 */
public class WebActivity extends BaseActivity {

    public static void start(Context context, String url) {
        // Type 0 keeps the title bar.
        start(context, url, 0);
    }

    public static void start(Context context, String url, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Any type other than 1, including a missing extra, leaves the action bar shown.
        if (getIntent().getIntExtra("type", 0) == 1) {
            getSupportActionBar().hide();
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
