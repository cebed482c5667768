/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the flag registry. No server config reaches it, so every flag reads its default.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbbw {
    public static final zzbbn zzkk = new zzbbn(Boolean.FALSE);

    public static void zza(Context context) {
    }

    public Object zza(zzbbn flag) {
        return flag.defaultValue;
    }

    public static final zzbbn zzjN = new zzbbn(Boolean.FALSE);
    public static final zzbbn zziz = new zzbbn(Boolean.FALSE);
    public static final zzbbn zzjz = new zzbbn(Boolean.FALSE);
    public static final zzbbn zzjE = new zzbbn("");
}
