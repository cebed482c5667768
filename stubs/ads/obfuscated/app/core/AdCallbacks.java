/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the binder stub of an ad loader builder: the values it is given and zze, which builds the loader.
 */
package obfuscated.app.core;

public abstract class AdCallbacks {
    public abstract AdSession zze();

    public abstract void zzf(com.google.android.gms.internal.ads.zzbgb value);

    public abstract void zzg(com.google.android.gms.internal.ads.zzbge value);

    public abstract void zzh(String name, com.google.android.gms.internal.ads.zzbgk first, com.google.android.gms.internal.ads.zzbgh second);

    public abstract void zzi(com.google.android.gms.internal.ads.zzblq value);

    public abstract void zzj(com.google.android.gms.internal.ads.zzbgo value, AdRequestCallback callback);

    public abstract void zzk(com.google.android.gms.internal.ads.zzbgr value);

    public abstract void zzl(AdListener listener);

    public abstract void zzm(AdEventCallback callback);

    public abstract void zzn(com.google.android.gms.internal.ads.zzblh value);

    public abstract void zzo(com.google.android.gms.internal.ads.zzbes value);

    public abstract void zzp(AdErrorInfo info);

    public abstract void zzq(AdOptions options);
}
