package obfuscated.app.core;

/**
 * Static string helpers.
 */
public final class Strings {
    private Strings() {}

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
