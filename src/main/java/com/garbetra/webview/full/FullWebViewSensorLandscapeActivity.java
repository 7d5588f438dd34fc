/*
 * Declares a separate activity class with no members, so all behavior comes from
 * fullweb.FullWebViewActivity.
 */
package com.garbetra.webview.full;

public class FullWebViewSensorLandscapeActivity
        extends fullweb.FullWebViewActivity {
}
