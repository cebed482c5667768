package obfuscated.app.core;

/** Adding one ValueChain to another (as Kotlin's CoroutineContext.plus). */
public final class ChainOperations {
    private ChainOperations() {
    }

    /** The elements of left, then those of right; an element of right replaces one of left with the same key. */
    public static ValueChain plus(ValueChain left, ValueChain right) {
        if (right == EmptyContext.INSTANCE) {
            return left;
        }
        return right.transform(left, (acc, element) -> {
            ValueChain rest = acc.withOptions(element.getKey());
            return rest == EmptyContext.INSTANCE ? element : new CombinedContext(element, rest);
        });
    }
}
