package obfuscated.app.core;

import kotlin.ResultKt;

/** Kotlin Result values as the Java copies make them. */
public final class Results {

    /** A failed Result holding the error. */
    public static Object wrap(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
