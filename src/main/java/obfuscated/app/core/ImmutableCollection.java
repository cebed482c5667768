package obfuscated.app.core;

import java.util.AbstractList;

/**
 * An immutable list backed by a window of a shared array.
 */
public abstract class ImmutableCollection extends AbstractList {
    public abstract Object[] internalArray();

    public abstract int getOffset();

    public abstract int getTotalLength();

    public abstract boolean isPartialView();

    @Override
    public abstract ImmutableCollection subList(int fromIndex, int toIndex);
}
