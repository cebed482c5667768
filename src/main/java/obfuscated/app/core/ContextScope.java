package obfuscated.app.core;

/** Something that coroutines start in (as kotlinx.coroutines' CoroutineScope): its context. */
public interface ContextScope {
    ValueChain getCallerContext();
}
