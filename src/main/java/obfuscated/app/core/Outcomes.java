package obfuscated.app.core;

import kotlin.Result;

/** Reading a Kotlin Result value. */
public final class Outcomes {
    private Outcomes() {
    }

    /** The exception of a failed result, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
