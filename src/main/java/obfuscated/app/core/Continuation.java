package obfuscated.app.core;

/**
 * A suspended computation that goes on when it is resumed (as Kotlin's Continuation): its context,
 * and resumeWith with a value or a failure (Preconditions.createFailure).
 */
public interface Continuation {

    ValueChain getContext();

    void resumeWith(Object result);
}
