/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the
 * client-side switch of trigger URIs, which is on; the measurement's own flags (FeatureFlags) decide.
 */
package com.google.android.gms.internal.measurement;

public final class zzrl {
    private zzrl() {
    }

    public static boolean zza() {
        return true;
    }
}
