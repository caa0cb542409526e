package com.veltator.justforfun;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.peldaren.androidlistview.R;

/**
 * In-app web view: loads the web address that the sections send as the "product" extra.
 */
public class Webview extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.loadUrl(getIntent().getStringExtra("product"));
    }
}
