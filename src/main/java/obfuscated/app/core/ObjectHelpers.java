package obfuscated.app.core;

/**
 * Object helpers of the library copies (as Play services' Objects).
 */
public final class ObjectHelpers {

    /** A helper that writes obj as "Name{field=value, ...}" (as Objects.toStringHelper). */
    public static MixedDelegate describe(Object obj) {
        return new MixedDelegate(obj, 0);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
