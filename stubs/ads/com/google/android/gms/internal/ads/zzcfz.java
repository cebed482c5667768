/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the listener of an ad view's close and click events.
 */
package com.google.android.gms.internal.ads;

public interface zzcfz {
    void zza(boolean closed, int code, String url, String reason);
}
