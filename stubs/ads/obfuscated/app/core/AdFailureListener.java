/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the listener told that an ad failed to load, with its error code.
 */
package obfuscated.app.core;

import android.os.RemoteException;

public interface AdFailureListener {
    void zze(int errorCode) throws RemoteException;
}
