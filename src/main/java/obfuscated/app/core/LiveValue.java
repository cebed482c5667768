package obfuscated.app.core;

/**
 * A value posted from any thread and set on the main thread (as AndroidX's LiveData, whose fields
 * are not public): the lock dataLock, the posted value pendingData (NOT_SET while none), and
 * setValue to set it.
 */
public abstract class LiveValue {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;

    public abstract void setValue(Object value);
}
