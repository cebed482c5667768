package obfuscated.app.core;

/** The key of an element of a ValueChain (as Kotlin's CoroutineContext.Key). */
public interface ElementKey {
}
