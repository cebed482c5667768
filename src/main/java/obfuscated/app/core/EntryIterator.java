package obfuscated.app.core;

import java.util.AbstractMap;

/** Iterates the key-value entries of an IndexedMap; remove removes the mapping. */
public final class EntryIterator extends ArrayIterator {

    public EntryIterator(IndexedMap map) {
        super(map, 0);
    }

    @Override
    public Object valueAt(int i) {
        return new AbstractMap.SimpleImmutableEntry(map.getAt(i, 0), map.getAt(i, 1));
    }
}
