package obfuscated.app.core;

/**
 * Small shared helpers.
 */
public final class BundleUtils {
    /** The 0-based index of a 1-based state number, such as the map's gesture states. */
    public static int v(int state) {
        return state - 1;
    }
}
