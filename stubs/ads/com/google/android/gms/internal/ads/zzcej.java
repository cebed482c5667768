/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the ad web view, which is never made here.
 */
package com.google.android.gms.internal.ads;

public interface zzcej {
    void zzaa();
}
