package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the direct children of a ViewGroup; remove() takes the last child returned out of
 * the group.
 */
public final class ViewGroupSource implements Iterator<View> {
    public final ViewGroup group;
    public final int kind;
    public int index;

    public ViewGroupSource(ViewGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public final View next() {
        View child = this.group.getChildAt(this.index++);
        if (child == null) {
            throw new NoSuchElementException();
        }
        return child;
    }

    @Override
    public final void remove() {
        this.group.removeViewAt(--this.index);
    }
}
