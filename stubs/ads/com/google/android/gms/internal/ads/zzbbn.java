/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * one flag with its default value.
 */
package com.google.android.gms.internal.ads;

public final class zzbbn {
    public final Object defaultValue;

    public zzbbn(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
