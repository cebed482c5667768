/*
 * Flattens a view tree into one depth-first sequence by keeping a stack of iterators: the current
 * one yields views, and entering a group saves it on the stack.
 */
package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Walks views depth first: after a ViewGroup with children come its children, then the views
 * after it.
 */
public final class NestedViewIterator implements Iterator<View> {
    public final ArrayDeque<Iterator<View>> stack = new ArrayDeque<>();
    public Iterator<View> iterator;

    public NestedViewIterator(Iterator<View> root) {
        this.iterator = root;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final View next() {
        View item = this.iterator.next();
        // Only groups with children are entered, so after a push the new current iterator always
        // has a next item.
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0) {
            this.stack.push(this.iterator);
            this.iterator = new ViewGroupSource((ViewGroup) item, 0);
        } else {
            // After a leaf, exhausted iterators are popped until one has views left or the stack
            // is empty, so hasNext only has to check the current iterator.
            while (!this.iterator.hasNext() && !this.stack.isEmpty()) {
                this.iterator = this.stack.pop();
            }
        }
        return item;
    }
}
