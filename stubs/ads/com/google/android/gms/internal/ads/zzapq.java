/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the failure of an ads network request.
 */
package com.google.android.gms.internal.ads;

public class zzapq extends Exception {
    public zzapq(String message) {
        super(message);
    }
}
