/*
 * Looks up a declared field of a class by name and wraps it in a FieldSetter. An absent field
 * throws AssertionError.
 */
package obfuscated.app.core;

/**
 * Reflection helpers.
 */
public final class ReflectUtils {
    private ReflectUtils() {}

    public static FieldSetter fieldHandle(Class type, String name) {
        try {
            return new FieldSetter(type.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
