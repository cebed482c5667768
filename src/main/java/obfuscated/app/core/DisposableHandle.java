package obfuscated.app.core;

/** Something to let go of when a job completes (as kotlinx.coroutines' DisposableHandle). */
public interface DisposableHandle {
    void dispose();
}
