/*
 * Declares an activity class with no members of its own, so all behavior comes from
 * fullweb.FullWebViewActivity.
 */
package com.garbetra.webview.full;

public class FullWebViewPortraitActivity
        extends fullweb.FullWebViewActivity {
}
