/*
 * Adapts a raw IBinder to RemoteInterface by returning that same binder from asBinder.
 */
package obfuscated.app.core;

import android.os.IBinder;

public final class RemoteBinderProxy implements RemoteInterface {
    public final IBinder remote;

    public RemoteBinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
