/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): a loader of scheduled pages in a
 * hidden web view (MultiWebViewClient mode 7, DelayedTask kind 1); it keeps the last page asked for.
 */
package obfuscated.app.core;

import android.webkit.WebView;

public class ScheduleLoader extends WebLoaderBase {
    public static void loadUrl(ScheduleLoader loader, WebView webView, String url) {
        loader.targetUrl = url;
    }
}
