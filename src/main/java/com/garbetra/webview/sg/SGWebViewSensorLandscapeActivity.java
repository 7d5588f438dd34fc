/*
 * Declares a separate activity class with no members, so all behavior comes from
 * SGWebViewActivity.
 */
package com.garbetra.webview.sg;

import sgweb.SGWebViewActivity;

public class SGWebViewSensorLandscapeActivity
        extends SGWebViewActivity {
}
