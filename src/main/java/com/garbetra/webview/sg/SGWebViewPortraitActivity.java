/*
 * Declares an activity class with no members of its own, so all behavior comes from
 * SGWebViewActivity.
 */
package com.garbetra.webview.sg;

import sgweb.SGWebViewActivity;

public class SGWebViewPortraitActivity
        extends SGWebViewActivity {
}
