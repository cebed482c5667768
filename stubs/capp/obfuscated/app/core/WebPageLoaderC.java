/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): a loader of web pages in a hidden web
 * view (MultiWebViewClient mode 9, DelayedTask kind 4); its pages load in the web view.
 */
package obfuscated.app.core;

public class WebPageLoaderC extends WebLoaderBase {
    public static boolean handleUrl(WebPageLoaderC loader, String url) {
        return false;
    }
}
