package obfuscated.app.core;

/**
 * Runtime checks of the library copies (a null check as Play services' Preconditions).
 */
public final class RuntimeChecks {

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
