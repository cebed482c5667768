/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the ad listener that an ad loader builder is given: told when an ad fails (an error, then its
 * code), is resized, is clicked and leaves the app.
 */
package obfuscated.app.core;

import android.os.RemoteException;

public interface AdListener {
    void zzf(Object error) throws RemoteException;

    void zze(int errorCode) throws RemoteException;

    void zzi() throws RemoteException;

    void zzc() throws RemoteException;

    void zzh() throws RemoteException;
}
