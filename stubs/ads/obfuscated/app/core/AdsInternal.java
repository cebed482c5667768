/*
 * Stand-in for a Google Mobile Ads internal (ads are not rebuilt): the SDK's default shared state.
 */
package obfuscated.app.core;

import com.google.android.gms.internal.ads.zzfru;

public final class AdsInternal {
    public static final zzfru defaultState = new zzfru();

    private AdsInternal() {
    }
}
