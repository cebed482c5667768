/*
 * IInterface with one callback method that receives a Google Play services Status.
 */
package obfuscated.app.core;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface ResultCallback2 extends IInterface {
    void onResult(Status status);
}
