/*
 * A Comparator that orders Comparable values from largest to smallest by swapping the operands,
 * and whose reversed view is NaturalOrder.INSTANCE.
 */
package obfuscated.app.core;

import java.util.Comparator;

public final class DescendingOrder implements Comparator {
    public static final DescendingOrder INSTANCE = new DescendingOrder();

    @Override
    public int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        KotlinIntrinsics.checkNotNull(comparable, "a");
        KotlinIntrinsics.checkNotNull(comparable2, "b");
        // Swapping the operands inverts the order: compare(1, 2) returns 2.compareTo(1), a
        // positive value, so 2 sorts first.
        return comparable2.compareTo(comparable);
    }

    @Override
    public Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }
}
