/*
 * Shows a web page whose URL comes from the "key_url" intent extra, with an empty action bar
 * title.
 */
package com.torvevan.login;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.torvevan.R;

public class TermsAndPrivacyActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_terms_and_privacy);
    WebView webView = (WebView) findViewById(R.id.webview);

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setTitle("");
    }

    // If the layout has no webview, nothing is loaded.
    if (webView != null) {

      webView.setWebChromeClient(new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
      });

      webView.setWebViewClient(new WebViewClient(){
        @Override
        public void onReceivedError(WebView view, int errorCode,
            String description,
            String failingUrl) {
          // Load errors reported through this callback show their description in a short toast.
          Toast.makeText(TermsAndPrivacyActivity.this, "Error: " + description,  Toast.LENGTH_SHORT).show();
        }
      });

      // Loading starts only after both clients are set, so an error during the first load still
      // reaches the toast.
      webView.loadUrl(getIntent().getStringExtra("key_url"));
    }
  }
}
