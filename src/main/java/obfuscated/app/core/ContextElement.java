/*
 * Treats a single element as a chain of one. transform applies the operation once to this element,
 * resolve returns it only for its own key, and withOptions with its own key leaves the empty
 * context.
 */
package obfuscated.app.core;

import kotlin.jvm.functions.Function2;

/** One element of a ValueChain, itself a chain of one (as Kotlin's CoroutineContext.Element). */
public interface ContextElement extends ValueChain {

    ElementKey getKey();

    @Override
    default <R> R transform(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <E extends ContextElement> E resolve(ElementKey key) {
        // The unchecked cast relies on the caller's expected type matching the key.
        return getKey().equals(key) ? (E) this : null;
    }

    @Override
    default ValueChain withOptions(ElementKey key) {
        return getKey().equals(key) ? EmptyContext.INSTANCE : this;
    }
}
