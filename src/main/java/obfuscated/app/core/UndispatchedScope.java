package obfuscated.app.core;

/**
 * The scope that runs a block on the caller's thread with a new context (as kotlinx.coroutines'
 * UndispatchedCoroutine); scopeContext is that context.
 */
public class UndispatchedScope extends ContinuationBase {
    public final ValueChain scopeContext;

    public UndispatchedScope(Continuation continuation, ValueChain context) {
        super(continuation, context);
        this.scopeContext = context;
    }
}
