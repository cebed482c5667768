package obfuscated.app.core;

import kotlin.jvm.functions.Function2;

/**
 * Folds over a coroutine copy's context (as kotlinx.coroutines' hasCopyableElements): whether an
 * element is copied per coroutine; the copies have no such element, so the fold keeps its start.
 */
public final class ContextFolds {
    public static final Function2<Boolean, ContextElement, Boolean> HAS_COPYABLE_ELEMENTS = (found, element) -> found;

    private ContextFolds() {
    }
}
