/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the listener of a failed ads network request.
 */
package com.google.android.gms.internal.ads;

public interface zzapl {
    void zza(zzapq error);
}
