package obfuscated.app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * An array-backed map seen by index, for its key and entry set views (MapSetView): in getAt, column
 * 0 is the key and column 1 the value.
 */
public abstract class IndexedMap {

    public abstract int getSize();

    public abstract Object getAt(int index, int column);

    public abstract int indexOfKey(Object key);

    public abstract void put(Object key, Object value);

    public abstract void removeAt(int index);

    public abstract void clear();

    public abstract ExtrasMap asMap();

    /** The keys (column 0) or values (column 1) in index order, in the given array when it is large enough. */
    public Object[] toArrayOf(int column, Object[] array) {
        int size = getSize();
        if (array.length < size) {
            array = (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = getAt(i, column);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public static boolean setEquals(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set that = (Set) other;
        try {
            return set.size() == that.size() && set.containsAll(that);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /** Removes the keys of the map that are not in the collection; true when any was removed. */
    public static boolean retainAllIn(ExtrasMap map, Collection keep) {
        ArrayList drop = new ArrayList();
        for (Iterator it = map.entries.keySet().iterator(); it.hasNext(); ) {
            Object key = it.next();
            if (!keep.contains(key)) {
                drop.add(key);
            }
        }
        for (Object key : drop) {
            map.remove(key);
        }
        return !drop.isEmpty();
    }
}
