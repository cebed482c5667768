package obfuscated.app.core;

/** The marker that a job waits for its children before it completes (as kotlinx.coroutines' COMPLETING_WAITING_CHILDREN). */
public final class CoroutineStates {
    public static final Object SUSPENDED_MARKER = new Object();

    private CoroutineStates() {
    }
}
