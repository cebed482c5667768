/*
 * Stands in for a ValueChain when serialized; readResolve folds the stored items left to right
 * onto EmptyContext.INSTANCE, so an empty array yields that instance itself.
 */
package obfuscated.app.core;

import java.io.Serializable;

// Serialization proxy: rebuilds the chain from its elements when deserialized
public final class SerializedChain implements Serializable {
    private static final long serialVersionUID = 0L;
    public final ValueChain[] items;

    public SerializedChain(ValueChain[] items) {
        this.items = items;
    }

    private Object readResolve() {
        ValueChain result = EmptyContext.INSTANCE;
        for (ValueChain item : items) {
            result = result.chain(item);
        }
        return result;
    }
}
