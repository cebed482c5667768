/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the listener told when a native ad load completes.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzblc {
    void zzb(List ads) throws RemoteException;
}
