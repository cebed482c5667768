/*
 * Holds an IBinder given at construction and returns that same reference from asBinder.
 */
package obfuscated.app.core;

import android.os.IBinder;

public final class BinderWrapper implements BinderInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
