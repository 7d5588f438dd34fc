/*
 * Opens each web screen with a url extra, finds its WebView, and checks the loaded url, the
 * orientation each screen declares in the manifest, and that the title screen copies the page
 * title.
 */
package com.garbetra.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garbetra.webview.full.FullWebViewSensorLandscapeActivity;
import com.garbetra.webview.sg.SGWebViewPortraitActivity;
import com.garbetra.webview.title.TitleWebViewPortraitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /**
     * Builds the activity with the url under "url", the extra FullWebViewActivity reads, and
     * asserts that the shadow saw it loaded.
     */
    private static WebView open(Class<? extends Activity> screen, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setContentView makes the WebView the only child of android.R.id.content, so child 0 is
        // the WebView.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        return webView;
    }

    /**
     * Reads the declared screenOrientation from the package manager's ActivityInfo, not from the
     * running activity.
     */
    private static int orientation(Class<? extends Activity> screen) throws Exception {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), screen);
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(name, 0).screenOrientation;
    }

    @Test
    public void fullAndSgScreensLoadTheUrl() throws Exception {
        open(FullWebViewSensorLandscapeActivity.class, "http://localhost/full.html");
        open(SGWebViewPortraitActivity.class, "http://localhost/sg.html");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                orientation(FullWebViewSensorLandscapeActivity.class));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, orientation(SGWebViewPortraitActivity.class));
    }

    @Test
    public void titleScreenTakesThePageTitle() {
        WebView webView = open(TitleWebViewPortraitActivity.class, "http://localhost/title.html");
        // Calls the installed WebChromeClient directly, as the WebView would when a page title
        // arrives.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Shop");
        // The WebView's context is the activity that created it, so this reads the title that
        // setTitle changed.
        assertEquals("Shop", ((Activity) webView.getContext()).getTitle());
    }
}
