/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the dynamite creator of out-of-context testers.
 */
package obfuscated.app.core;

import com.google.android.gms.internal.ads.zzbom;

public interface OutOfContextTesterCreator {
    Object create(ObjectWrapper context, zzbom options);
}
