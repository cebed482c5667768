/*
 * Static wrappers that forward straight to WebView and WebSettings calls for the current provider
 * package, the safe browsing flag and the installed clients, adding no checks or defaults.
 */
package obfuscated.app.core;

import android.content.pm.PackageInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class WebViewHelper {
    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static boolean isSafeBrowsingEnabled(WebSettings settings) {
        return settings.getSafeBrowsingEnabled();
    }

    public static WebChromeClient getWebChromeClient(WebView view) {
        return view.getWebChromeClient();
    }

    public static WebViewClient getWebViewClient(WebView view) {
        return view.getWebViewClient();
    }

    /**
     * The flag is written directly to the given settings object.
     */
    public static void setSafeBrowsingEnabled(WebSettings settings, boolean enabled) {
        settings.setSafeBrowsingEnabled(enabled);
    }
}
