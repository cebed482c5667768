package obfuscated.app.core;

import java.util.LinkedHashMap;

/** A map that counts its entries in a field (entryCount), as ArrayMap keeps its size. */
public final class ExtrasMap {
    public final LinkedHashMap entries = new LinkedHashMap();
    public int entryCount;

    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    public Object put(Object key, Object value) {
        Object old = entries.put(key, value);
        entryCount = entries.size();
        return old;
    }

    public Object remove(Object key) {
        Object old = entries.remove(key);
        entryCount = entries.size();
        return old;
    }
}
