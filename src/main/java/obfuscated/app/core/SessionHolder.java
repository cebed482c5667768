/*
 * Holds a connection to a Custom Tabs service, the callback to register with it, and the service's
 * component. It sends a string command to the service as a raw binder transaction. sendCommand
 * builds the extras Bundle first. Then, while holding lock, it marshals the interface token,
 * callback binder, command and Bundle into a Parcel and reads the reply.
 */
package obfuscated.app.core;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionHolder {
    public final BinderInterface service;
    public final CallbackInterface callback;
    public final ComponentName componentName;
    public final PendingIntent sessionId = null;
    /**
     * Serialises sendCommand calls on one holder, so two commands do not interleave their parcels.
     */
    public final Object lock = new Object();

    public SessionHolder(BinderInterface service, CustomTabsCallbackStub callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    public final Bundle buildExtras() {
        Bundle extras = new Bundle();
        if (sessionId != null) {
            extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
        }
        return extras;
    }

    public final void sendCommand(String command) {
        Bundle extras = buildExtras();
        synchronized (lock) {
            try {
                // service must be a BinderWrapper; any other type throws ClassCastException, which
                // the catch below does not handle.
                BinderWrapper wrapper = (BinderWrapper) service;
                IInterface callback = this.callback;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(command);
                    // The 1 marks that a non-null Bundle follows, as AIDL-generated proxies write.
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                    if (!wrapper.binder.transact(8, data, reply, 0x0)) {
                        // A failed transaction only reads the fallback value.
                        int fallback = TransactionFallback.value;
                    }

                    reply.readException();
                    reply.readInt();
                } finally {
                    // Both parcels are recycled on every path, including exceptions.
                    reply.recycle();
                    data.recycle();
                }
            } catch (RemoteException ignored) {

            }
        }

    }
}
