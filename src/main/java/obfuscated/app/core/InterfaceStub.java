/*
 * Base for Binder objects that act as their own IInterface. The constructor attaches the
 * descriptor, and onTransact checks it on user calls before passing them on.
 */
package obfuscated.app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
  public InterfaceStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above 0xFFFFFF are system transactions that Binder handles itself. Those it does not
    // handle still fall through to handleTransaction.
    if (code > 0xFFFFFF) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // Throws if the caller wrote a different interface token.
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    return this.handleTransaction(code, data, reply, flags);
  }
}
