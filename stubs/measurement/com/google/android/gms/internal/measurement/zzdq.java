/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the
 * interceptor that sees each event before it is logged.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdq {
    void zza(String origin, String name, Bundle params, long timestampMillis) throws RemoteException;
}
