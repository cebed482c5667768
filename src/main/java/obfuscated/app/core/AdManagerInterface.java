package obfuscated.app.core;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzboi;

/**
 * Remote interface of the ads settings manager: the init listener, the adapter creator, the
 * request configuration, and initialisation.
 */
public interface AdManagerInterface {
    void zzs(AdsSettingsCallback callback) throws RemoteException;

    void zzo(zzboi adapterCreator) throws RemoteException;

    void zzu(RequestConfigParcel parcel) throws RemoteException;

    void zzk() throws RemoteException;
}
