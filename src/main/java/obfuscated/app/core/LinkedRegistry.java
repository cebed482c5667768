package obfuscated.app.core;

import java.util.LinkedHashMap;

public abstract class LinkedRegistry {
    /**
     * LinkedHashMap iterates entries in insertion order.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
}
