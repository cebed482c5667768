package obfuscated.app.core;

/** Failures that no coroutine handles (as kotlinx.coroutines' handleCoroutineException): they go to the thread's uncaught exception handler. */
public final class CoroutineHandlers {
    private CoroutineHandlers() {
    }

    public static void invokeStart(ValueChain context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
