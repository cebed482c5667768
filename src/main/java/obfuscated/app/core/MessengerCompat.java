/*
 * Sends a Message over the binder as a one-way call under the IMessengerCompat interface token, so
 * send does not wait for the other side.
 */
package obfuscated.app.core;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

/** A messenger of Play services' instance-id service: sends messages through its binder. */
public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }

    public void send(Message message) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.iid.IMessengerCompat");
            // The 1 marks a non-null Message ahead of its fields, in AIDL's usual form.
            data.writeInt(1);
            message.writeToParcel(data, 0);
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
