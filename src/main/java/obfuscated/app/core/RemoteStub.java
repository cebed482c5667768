package obfuscated.app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStub extends Binder implements RemoteInterface {
    public static final int ZERO_VALUE = 0;
    public final Callback callback;

    public RemoteStub(Callback callback) {
        this.callback = callback;
        // attachInterface lets queryLocalInterface return this object to callers in the same
        // process.
        attachInterface(this, RemoteInterface.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int i2) throws RemoteException {
        String str = RemoteInterface.DESCRIPTOR;
        // User transaction codes 1 through 0xFFFFFF carry the interface token first, and
        // enforceInterface checks and consumes it.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        // Interface descriptor query
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        } else if (code != 1) {
            // Every other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, i2);
        } else {
            // Code 1 carries an int, then a presence flag; a zero flag means the Bundle is null.
            int readInt = data.readInt();
            Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            this.callback.getClass();
            this.callback.onResult(readInt, bundle);
            return true;
        }
    }

    @Override
    public final boolean onTransact(int i1, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return dispatchTransaction(i1, parcel, parcel2, i2);
    }
}
