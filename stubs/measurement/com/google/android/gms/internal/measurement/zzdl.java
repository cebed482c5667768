// Stand-in for the Google measurement SDK's bundle receiver (not served in this shape): the caller
// that results are sent back to.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdl {
    void zza(Bundle bundle) throws RemoteException;
}
