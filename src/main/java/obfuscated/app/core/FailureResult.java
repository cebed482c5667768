package obfuscated.app.core;

import java.io.Serializable;

/**
 * Wraps a thrown exception as a failure value. A null exception is rejected at construction.
 */
public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        KotlinIntrinsics.checkNotNull(exception, "exception");
        this.exception = exception;
    }

    /** A coroutine's failure: handled or not, it carries its exception. */
    public FailureResult(boolean handled, Throwable exception) {
        this(exception);
    }

    /**
     * Two failures are equal when their exceptions are equal. For a Throwable without its own
     * equals, that means the same instance.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FailureResult) && KotlinIntrinsics.areEqual(this.exception, ((FailureResult) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as "Failure(java.io.IOException: boom)".
        return "Failure(" + this.exception + ')';
    }
}
