/*
 * Web screen that reuses the full-window WebView and adds a WebChromeClient, so the activity title
 * follows each page's title.
 */
package titleweb;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import fullweb.FullWebViewActivity;

/**
 * 带标题栏的网页界面, 标题为网页标题
 */
public class TitleWebViewActivity
        extends FullWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it creates webView.
        super.onCreate(savedInstanceState);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }
}
