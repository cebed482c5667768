/*
 * Binder client proxy for the out-of-context tester interface named in the constructor. zze writes
 * the ad request url and both wrapped objects into a Parcel obtained from zza, in that order, then
 * passes it to zzdc with code 1.
 */
package obfuscated.app.core;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzaxm;
import com.google.android.gms.internal.ads.zzaxo;

public final class OutOfContextTesterProxy extends zzaxm implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final void zze(String adRequestUrl, IObjectWrapper remoteObject, IObjectWrapper remoteObject2) {
        Parcel parcel = zza();
        parcel.writeString(adRequestUrl);
        zzaxo.zzf(parcel, remoteObject);
        zzaxo.zzf(parcel, remoteObject2);
        zzdc(1, parcel);
    }
}
