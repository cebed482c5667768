/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the host of an ad web view, which is never made here.
 */
package obfuscated.app.core;

import com.google.android.gms.internal.ads.zzcej;

public class AdViewHost {
    public zzcej webView;

    /** Tells the ad view that its host is gone. */
    public void zzc() {
        if (webView != null) {
            webView.zzaa();
        }
    }
}
