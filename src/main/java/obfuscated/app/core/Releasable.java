package obfuscated.app.core;

/** Something to give back once a task is done. */
public interface Releasable {
    void release();
}
