package obfuscated.app.core;

import java.io.Serializable;

/**
 * An optional reference: present with a value, or absent.
 */
public abstract class AbstractOptional implements Serializable {
    public abstract Object get();

    public abstract boolean isPresent();
}
