/*
 * Full-window WebView screen with JavaScript enabled that loads the "url" extra of its Intent;
 * subclasses reach the view through the protected field once super.onCreate returns.
 */
package fullweb;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页界面: 铺满窗口的 WebView, 加载 Intent 的 url
 */
public class FullWebViewActivity
        extends Activity {

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView rather than passing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
