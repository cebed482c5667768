package obfuscated.app.core;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Wraps a local object so it can be handed to a remote creator as an IObjectWrapper.
 */
public final class ObjectWrapper extends IObjectWrapper.Stub {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
