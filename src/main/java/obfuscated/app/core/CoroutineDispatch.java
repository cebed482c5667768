package obfuscated.app.core;

/**
 * Static checks of the library copies (a null check as Play services' Preconditions).
 */
public class CoroutineDispatch {

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
