/*
 * A shared, stateless checker that reports whether Play services is usable, as the library's
 * status code.
 */
package obfuscated.app.core;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Asks Play services' GoogleApiAvailabilityLight. */
public final class DefaultApkVersionChecker implements ApkVersionChecker {
    public static final DefaultApkVersionChecker INSTANCE = new DefaultApkVersionChecker();

    @Override
    public int checkAvailability(Context context, int minApkVersion) {
        // The result is the library's connection result code, so callers compare it with its
        // success value.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
