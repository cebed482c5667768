package obfuscated.app.core;

/**
 * Object helpers of the library copies (as Play services' Objects).
 */
public final class ImageOptions {

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
