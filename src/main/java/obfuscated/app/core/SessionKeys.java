/*
 * Keeps two shared ReflectUtils field handles, for the map and size fields of MapKeys.
 */
package obfuscated.app.core;

public abstract class SessionKeys {
    public static final FieldSetter mapKey = ReflectUtils.fieldHandle(MapKeys.class, "map");
    public static final FieldSetter sizeKey = ReflectUtils.fieldHandle(MapKeys.class, "size");
}
