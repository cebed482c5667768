package obfuscated.app.core;

/** Something that holds resources until it is released (DispatchRunnable). */
public interface Closeable2 {
    void release();
}
