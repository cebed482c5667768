/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * client-side flags; both are off, so the ads start-up runs on the calling thread.
 */
package com.google.android.gms.internal.ads;

public final class zzbdq {
    public static final zzbdq zza = new zzbdq(Boolean.FALSE);
    public static final zzbdq zzb = new zzbdq(Boolean.FALSE);

    private final Object value;

    private zzbdq(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
