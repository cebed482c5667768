package obfuscated.app.core;

/**
 * A value posted from any thread and set on the main thread (as AndroidX's LiveData, whose fields
 * are not public): the lock a, the posted value f (k while none), and j to set it.
 */
public abstract class LiveValue {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public abstract void j(Object value);
}
