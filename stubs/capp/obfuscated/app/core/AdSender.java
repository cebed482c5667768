/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): a loader of an ad's report page in a
 * hidden web view (MultiWebViewClient mode 6, DelayedTask kind 0); its pages load in the web view.
 */
package obfuscated.app.core;

public class AdSender extends WebLoaderBase {
    public static boolean handleUrl(AdSender sender, String url) {
        return false;
    }
}
