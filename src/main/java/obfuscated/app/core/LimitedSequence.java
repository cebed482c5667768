/*
 * Wraps a sequence with a non-negative count and hands out a new limiting iterator over it on each
 * iteration.
 */
package obfuscated.app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class LimitedSequence implements Sequence {

    public final Sequence sequence;
    public final int count;

    public LimitedSequence(Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        // Zero is allowed, but a negative count such as -1 throws.
        if (!(count >= 0)) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public final Iterator iterator() {
        return new LimitedIterator(this);
    }
}
