/*
 * Walks the keys of a JsonMap's backing map one by one, returning each as a String, and refuses
 * removal.
 */
package obfuscated.app.core;

import java.util.Iterator;

public final class KeySetIterator implements Iterator {
    public final Iterator keyIterator;

    public KeySetIterator(JsonMap map) {
        this.keyIterator = map.map.keySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Each key is cast to String, so a non-string key throws ClassCastException here.
        return (String) this.keyIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal always throws, so this iterator can never change the map.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
