/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the error reporter's factory.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbtq {
    private static final zzbts REPORTER = new zzbts();

    public static zzbts zza(Context context) {
        return REPORTER;
    }
}
