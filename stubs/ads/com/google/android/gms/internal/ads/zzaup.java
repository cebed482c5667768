/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * a failure to add click signals to an ad URL.
 */
package com.google.android.gms.internal.ads;

public class zzaup extends Exception {
    public zzaup(String message) {
        super(message);
    }
}
