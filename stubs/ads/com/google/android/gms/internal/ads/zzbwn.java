/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the listener told that an ad failed to load, with its error code.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbwn {
    void zze(int errorCode) throws RemoteException;
}
