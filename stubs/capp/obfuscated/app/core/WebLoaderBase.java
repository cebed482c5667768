/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): what its web-page loaders share, the
 * hidden web view they load pages in, the handler that times their steps and the page to go to last.
 */
package obfuscated.app.core;

import android.os.Handler;
import android.webkit.WebView;

public class WebLoaderBase {
    public WebView webView;
    public Handler handler;
    public String targetUrl;
}
