package obfuscated.app.core;

import java.util.Map;

/**
 * A multimap's state as it is serialized: the key-to-values map and the entry count.
 */
public abstract class MapKeys {
    public transient Map map;
    public transient int size;
}
