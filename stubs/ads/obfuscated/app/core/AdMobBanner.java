/*
 * Stand-in for Google Mobile Ads' AdView (what the app calls AdMobBanner): an empty AdBanner.
 * Ad services are not rebuilt; no ad is ever shown.
 */
package obfuscated.app.core;

import android.content.Context;

public class AdMobBanner extends AdBanner {
    public AdMobBanner(Context context) {
        super(context);
    }
}
