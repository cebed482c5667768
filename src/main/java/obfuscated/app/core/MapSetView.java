/*
 * Presents an IndexedMap as a live Set in one of two modes chosen by kind: 0 is a view of
 * key-value entries, and any other value is a view of keys. Reads and removals go straight to the
 * backing map, so changes show on both sides. Column 0 of getAt holds keys and column 1 holds
 * values. The entry view accepts bulk puts but refuses single adds, removals and arrays; the key
 * view refuses adds only.
 */
package obfuscated.app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapSetView implements Set {
    public final int kind;
    public final IndexedMap map;

    public MapSetView(IndexedMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        // Both modes reject single adds.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // Success is judged by size, so entries that only replace the values of existing
                // keys return false: putting (a,1) into a map that already holds a returns false.
                int sizeBefore = this.map.getSize();
                // Each element is cast to Map.Entry, so any other element type throws
                // ClassCastException.
                for (Map.Entry entry : (Collection<Map.Entry>) collection) {
                    this.map.put(entry.getKey(), entry.getValue());
                }
                if (sizeBefore != this.map.getSize()) {
                    return true;
                }
                return false;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Clearing either view empties the backing map.
     */
    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // An entry matches only when its key is present and the stored value is identical
                // or equal; a null value matches null.
                int index = this.map.indexOfKey(entry.getKey());
                if (index >= 0) {
                    Object current = this.map.getAt(index, 1);
                    Object value = entry.getValue();
                    return current == value || (current != null && current.equals(value));
                }
                return false;
            default:
                if (this.map.indexOfKey(obj) >= 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                for (Object element : collection) {
                    if (!contains(element)) {
                        return false;
                    }
                }
                return true;
            default:
                // Key checks go through the map form of the backing map.
                ExtrasMap e = this.map.asMap();
                for (Object element : collection) {
                    if (!e.containsKey(element)) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Both modes share one set equality helper over this view.
                return IndexedMap.setEquals(this, obj);
            default:
                return IndexedMap.setEquals(this, obj);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Follows the Set hash rule: each entry adds its key hash XOR its value hash, with
                // null counted as 0, so key hash 5 and value hash 3 add 6.
                int entriesHash = 0;
                for (int index = this.map.getSize() - 1; index >= 0; index--) {
                    Object key = this.map.getAt(index, 0);
                    Object value = this.map.getAt(index, 1);
                    entriesHash += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
                }
                return entriesHash;
            default:
                // Keys alone are summed, with null counting as 0.
                int keysHash = 0;
                for (int index = this.map.getSize() - 1; index >= 0; index--) {
                    Object key = this.map.getAt(index, 0);
                    keysHash += key == null ? 0 : key.hashCode();
                }
                return keysHash;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // Both modes report emptiness from the backing map's size.
                if (this.map.getSize() != 0) {
                    return false;
                }
                return true;
            default:
                if (this.map.getSize() != 0) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator(this.map);
            default:
                // Column 0 selects keys for iteration.
                return new ArrayIterator(this.map, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Removing a key removes its whole mapping at that index.
                int index = this.map.indexOfKey(obj);
                if (index >= 0) {
                    this.map.removeAt(index);
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                ExtrasMap e = this.map.asMap();
                // Change is detected by the entry count, so keys absent from the map leave the
                // result false.
                int countBefore = e.entryCount;
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    e.remove(it.next());
                }
                if (countBefore != e.entryCount) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Retention runs through a shared helper over the map form.
                return IndexedMap.retainAllIn(this.map.asMap(), collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Keys are copied in index order into a new array of the current size.
                int size = this.map.getSize();
                Object[] keys = new Object[size];
                for (int i = 0; i < size; i++) {
                    keys[i] = this.map.getAt(i, 0);
                }
                return keys;
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Column 0 again selects keys for the caller's array.
                return this.map.toArrayOf(0, array);
        }
    }
}
