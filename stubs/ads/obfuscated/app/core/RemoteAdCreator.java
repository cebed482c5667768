/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the client API that makes native ad view delegates and out-of-context testers.
 */
package obfuscated.app.core;

import com.google.android.gms.internal.ads.zzbom;

public interface RemoteAdCreator {
    Object createNativeAdViewDelegate(ObjectWrapper adLayout, ObjectWrapper overlayLayout);

    Object createOutOfContextTester(ObjectWrapper context, zzbom options, int version);
}
