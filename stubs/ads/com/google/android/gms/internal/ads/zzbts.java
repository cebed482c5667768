/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the error reporter; it logs what it is given.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbts {
    public void zzh(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
