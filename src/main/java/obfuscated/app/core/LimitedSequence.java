package obfuscated.app.core;

import java.util.Iterator;

public final class LimitedSequence implements ItemSequence {

    public final ItemSequence sequence;
    public final int count;

    public LimitedSequence(ItemSequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        // Zero is accepted. Only a negative count is rejected, and that check runs after the
        // fields are assigned.
        if (!(count >= 0)) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public final Iterator iterator() {
        return new LimitedIterator(this);
    }
}
