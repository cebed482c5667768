/*
 * Rebuilds a login handler from a parcel. It always makes a KatanaProxyAuthHandler, whatever kind
 * holds, and restores only the logging extras that AuthHandler.writeToParcel wrote.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of the Facebook login handlers, picked by kind: 3 KatanaProxyAuthHandler. */
public final class AuthHandlerCreator implements Parcelable.Creator {
    public final int kind;

    public AuthHandlerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        KatanaProxyAuthHandler handler = new KatanaProxyAuthHandler();
        // Reads the one Bundle that writeToParcel writes, using this class's loader to unparcel
        // its values.
        handler.loggingExtras = parcel.readBundle(getClass().getClassLoader());
        return handler;
    }

    @Override
    public Object[] newArray(int size) {
        return new KatanaProxyAuthHandler[size];
    }
}
