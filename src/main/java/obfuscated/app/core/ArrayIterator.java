/*
 * Walks one column of an IndexedMap by position. Because hasNext reads the map's size each time,
 * removals made through remove keep the walk in step with the map.
 */
package obfuscated.app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates one column (0 keys, 1 values) of an IndexedMap; remove removes the mapping. */
public class ArrayIterator implements Iterator {
    public final IndexedMap map;
    public final int column;
    public int index;
    public boolean canRemove;

    public ArrayIterator(IndexedMap map, int column) {
        this.map = map;
        this.column = column;
    }

    @Override
    public boolean hasNext() {
        return index < map.getSize();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return valueAt(index++);
    }

    public Object valueAt(int i) {
        return map.getAt(i, column);
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        // Steps index back to the slot that next just returned and removes it there. Clearing
        // canRemove makes a second remove throw until next runs again.
        map.removeAt(--index);
        canRemove = false;
    }
}
