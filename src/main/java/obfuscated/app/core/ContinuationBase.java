package obfuscated.app.core;

/**
 * The base of a continuation of the coroutine copies (as Kotlin's ContinuationImpl and
 * kotlinx.coroutines' ScopeCoroutine): resumeWith runs invokeSuspend with the result; unless that
 * suspends, its outcome becomes this continuation's state (processResult) and handleResume passes
 * it on to the continuation that waits for it.
 */
public class ContinuationBase implements Continuation {
    public final Continuation continuation;
    public final ValueChain context;
    public Object state;
    public boolean completed;

    public ContinuationBase(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : EmptyContext.INSTANCE);
    }

    public ContinuationBase(Continuation continuation, ValueChain context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public ValueChain getContext() {
        return context;
    }

    /** The body that runs on each resume; a scope passes the result on as it is. */
    public Object invokeSuspend(Object result) {
        return result;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            outcome = Preconditions.createFailure(e);
        }
        handleResume(processResult(outcome));
    }

    /** Takes the final outcome as this continuation's state and returns it; a second one is an error. */
    public Object processResult(Object outcome) {
        if (completed) {
            throw new IllegalStateException("Already completed: " + this);
        }
        completed = true;
        state = outcome;
        return outcome;
    }

    public Object getState() {
        return state;
    }

    /** Hands the final state to the waiting continuation, if there is one. */
    public void handleResume(Object state) {
        if (continuation != null) {
            continuation.resumeWith(state);
        }
    }

    /** Hands a state that completed outside resumeWith to the waiting continuation. */
    public void handleCompletion(Object state) {
        handleResume(state);
    }
}
