/*
 * Stand-in for Google Mobile Ads' InterstitialAd.load (what the app calls InterstitialAdLoader): no
 * full-screen ad is requested, so the listener is never called. Ad services are not rebuilt.
 */
package obfuscated.app.core;

import android.content.Context;

public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, FullAdListener listener) {
    }
}
