/*
 * Binder stub that receives remote calls for RemoteInterface and forwards transaction 1 to a
 * Callback as a result code plus an optional Bundle. Descriptor queries are answered here, and
 * other codes go to Binder's default handling.
 */
package obfuscated.app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStub extends Binder implements RemoteInterface {
    public final Callback callback;

    public RemoteStub(Callback callback) {
        this.callback = callback;
        attachInterface(this, RemoteInterface.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = RemoteInterface.DESCRIPTOR;
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            // Call transactions must carry this interface's descriptor, and enforceInterface
            // throws when they do not.
            data.enforceInterface(descriptor);
        }
        // Interface descriptor query
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // Reads must follow the sender's write order: the result code, then a presence flag,
            // then the Bundle only when that flag is nonzero.
            int resultCode = data.readInt();
            Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            // getClass throws NullPointerException when callback is null, before onResult runs.
            this.callback.getClass();
            this.callback.onResult(resultCode, bundle);
            return true;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
