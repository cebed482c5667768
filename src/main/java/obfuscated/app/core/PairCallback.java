package obfuscated.app.core;

/**
 * Callback taking two untyped arguments. Implementations cast them to the types they expect.
 */
public interface PairCallback {
    void accept(Object obj, Object obj2) throws android.os.RemoteException;
}
