package obfuscated.app.core;

import android.os.IInterface;

/**
 * The binder interface of a result receiver: transaction 1 carries a result code and an optional
 * Bundle.
 */
public interface RemoteInterface extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
