package obfuscated.app.core;

import kotlin.ResultKt;

/** Argument checks and the failed result that a continuation is resumed with. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    /** The Kotlin Result value that carries exception as a failure. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
