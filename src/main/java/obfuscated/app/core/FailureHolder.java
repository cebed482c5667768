/*
 * Wraps a Throwable as a failure result, rejecting null. The shared FAILURE instance holds a
 * FutureException about finishing a future.
 */
package obfuscated.app.core;

import androidx.annotation.NonNull;

public final class FailureHolder {

    public static final FailureHolder FAILURE = new FailureHolder(new FutureException("Failure occurred while trying to finish a future.", 2));

    public final Throwable exception;

    public FailureHolder(@NonNull Throwable exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
        this.exception = exception;
    }
}
