/*
 * Declares an activity class with no members of its own, so all behavior comes from
 * TitleWebViewActivity.
 */
package com.garbetra.webview.title;

import titleweb.TitleWebViewActivity;

public class TitleWebViewPortraitActivity
        extends TitleWebViewActivity {
}
