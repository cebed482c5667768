/*
 * A single shared comparator that orders values by their own compareTo after a not-null check on
 * each side; its reverse is a separate shared instance.
 */
package obfuscated.app.core;

import java.util.Comparator;

/** Compares Comparables in their natural order; reversed gives DescendingOrder. */
public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object a, Object b) {
        KotlinIntrinsics.checkNotNull(a, "a");
        KotlinIntrinsics.checkNotNull(b, "b");
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public Comparator reversed() {
        return DescendingOrder.INSTANCE;
    }
}
