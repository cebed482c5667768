/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * tells its listener that a native ad load completed with no ads.
 */
package obfuscated.app.core;

import com.google.android.gms.internal.ads.zzblc;

public class AdCompletionNotifier {
    public zzblc listener;
}
