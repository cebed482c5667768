/*
 * Stand-in for the Coupang partners banner (what the app calls CoupangBannerView): a WebView added to
 * the banner container, into which the screen loads its local page. No partner server is reached.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class CoupangBannerView {
    public final String logTag = "CoupangBannerView";
    public final Context context;
    public final WebView webView;

    public CoupangBannerView(Activity activity, LinearLayout container) {
        this.context = activity;
        this.webView = new WebView(activity);
        container.addView(webView);
    }
}
