/*
 * Wraps the sequence's iterator with a countdown that starts at the limited count and drops by one
 * on each next, so iteration ends at the limit or the source's end, whichever comes first.
 */
package obfuscated.app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Yields at most the limit's count of items from the limited sequence. */
public final class LimitedIterator implements Iterator {
    public final Iterator source;
    public int left;

    public LimitedIterator(LimitedSequence limited) {
        this.source = limited.sequence.iterator();
        this.left = limited.count;
    }

    @Override
    public boolean hasNext() {
        // With a count of 0 the source is never asked, so nothing is consumed from it.
        return left > 0 && source.hasNext();
    }

    @Override
    public Object next() {
        // Past the limit this throws without advancing the source.
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return source.next();
    }
}
