package obfuscated.app.core;

import kotlin.jvm.functions.Function2;

/**
 * A set of elements found by their keys (as Kotlin's CoroutineContext): transform folds the
 * elements oldest first, resolve finds one by key, withOptions drops one, chain adds another set
 * on top (an element with the same key is replaced).
 */
public interface ValueChain {

    <R> R transform(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation);

    <E extends ContextElement> E resolve(ElementKey key);

    ValueChain withOptions(ElementKey key);

    default ValueChain chain(ValueChain other) {
        return ChainOperations.plus(this, other);
    }
}
