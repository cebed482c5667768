/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * builds the error that an ad listener is told of, from its code, message and details.
 */
package com.google.android.gms.internal.ads;

public final class zzfgi {
    public static Object zzd(int code, String message, Object details) {
        return "AdError(" + code + ", " + message + ", " + details + ")";
    }
}
