/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * parcel helpers of the ads binder proxies.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class zzaxo {
    public static void zzf(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
