/*
 * Declares a separate activity class with no members, so all behavior comes from
 * TitleWebViewActivity.
 */
package com.garbetra.webview.title;

import titleweb.TitleWebViewActivity;

public class TitleWebViewSensorLandscapeActivity
        extends TitleWebViewActivity {
}
