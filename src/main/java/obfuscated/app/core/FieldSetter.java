package obfuscated.app.core;

import java.lang.reflect.Field;

/**
 * Sets one final field of an object while it is deserialized.
 */
public final class FieldSetter {
    public final Field field;

    public FieldSetter(Field field) {
        this.field = field;
        field.setAccessible(true);
    }
}
