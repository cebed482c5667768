/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the remote creator of native ad view delegates.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbfk {
    IBinder zze(IObjectWrapper context, IObjectWrapper adLayout, IObjectWrapper overlayLayout, int version) throws RemoteException;
}
