/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the binder stub of a native ad view delegate; zzdA gives the delegate interface that a binder carries.
 */
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class zzbfg extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate";

    public abstract IObjectWrapper zzb(String name);

    public abstract void zzc();

    public abstract void zzd(IObjectWrapper wrapper);

    public abstract void zzdv(String name, IObjectWrapper wrapper);

    public abstract void zzdw(IObjectWrapper wrapper);

    public abstract void zzdx(zzbfa listener);

    public abstract void zzdy(IObjectWrapper wrapper);

    public abstract void zzdz(IObjectWrapper wrapper);

    public abstract void zze(IObjectWrapper wrapper, int value);

    public static Object zzdA(IBinder binder) {
        return binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
    }
}
