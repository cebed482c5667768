/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): the banner web view of the other ad
 * network (MultiWebViewClient mode 4, JsCallback kind 0) and the callback that hears whether it shows
 * an ad; a tapped link opens in the browser.
 */
package obfuscated.app.core;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class AdHolder {
    public Object target;
    public Object webView;

    public boolean handleUrl(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((WebView) webView).getContext().startActivity(view);
        return true;
    }
}
