package obfuscated.app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** The state of a job that failed with cause (as kotlinx.coroutines' CompletedExceptionally); handled tells whether the failure was dealt with. */
public class CompletionResult {
    public static final AtomicIntegerFieldUpdater<CompletionResult> HANDLED = AtomicIntegerFieldUpdater.newUpdater(CompletionResult.class, "handled");
    public final Throwable cause;
    public volatile int handled;

    public CompletionResult(boolean handled, Throwable cause) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
