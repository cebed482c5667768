/*
 * Read-only window onto a parent ImmutableCollection, covering length elements starting at offset
 * and sharing the parent's backing array without copying it. Indexes are checked against length,
 * then shifted by offset onto the parent.
 */
package obfuscated.app.core;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubList extends ImmutableCollection {
    public final transient int length;
    public final ImmutableCollection parent;
    public final transient int offset;

    public SubList(ImmutableCollection immutableCollection, int offset, int length) {
        this.parent = immutableCollection;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        // For example, with offset 3, get(2) checks that 2 < length and then reads parent index 5.
        Preconditions2.checkElementIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int getOffset() {
        return this.parent.getOffset() + this.offset;
    }

    @Override
    public final int getTotalLength() {
        // Gives the end position in the backing array: the parent's offset plus this view's offset
        // and length.
        return this.parent.getOffset() + this.offset + this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ImmutableCollection subList(int fromIndex, int toIndex) {
        // The nested range is built on the parent directly, so views of views do not form chains.
        Preconditions2.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableCollection immutableCollection = this.parent;
        int start = this.offset;
        return immutableCollection.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }
}
